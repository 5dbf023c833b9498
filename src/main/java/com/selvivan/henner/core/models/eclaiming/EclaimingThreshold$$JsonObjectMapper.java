/*
 * Reads and writes EclaimingThreshold for LoganSquare. montant becomes a float amount, and
 * codeDeviseSeuil is kept as text.
 */
package com.selvivan.henner.core.models.eclaiming;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class EclaimingThreshold$$JsonObjectMapper extends JsonMapper<EclaimingThreshold> {
  @Override
  public EclaimingThreshold parse(JsonParser jsonParser) throws IOException {
    EclaimingThreshold instance = new EclaimingThreshold();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object is skipped and gives null instead of a threshold.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each key is followed by its value. Unknown nested values are skipped whole after parseField.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(EclaimingThreshold instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("montant".equals(fieldName)) {
      // getValueAsDouble gives 0.0 for null or non-numeric values, so a missing or unreadable
      // amount reads as 0. The double is narrowed to float, so 0.1 becomes the nearest float.
      instance.setAmount((float) jsonParser.getValueAsDouble());
    } else if ("codeDeviseSeuil".equals(fieldName)) {
      instance.setCodeDeviseSeuil(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(EclaimingThreshold object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The amount is always written, even when it is 0, since a float cannot be null. The currency
    // code is written only when it is set.
    jsonGenerator.writeNumberField("montant", object.getAmount());
    if (object.getCodeDeviseSeuil() != null) {
      jsonGenerator.writeStringField("codeDeviseSeuil", object.getCodeDeviseSeuil());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
