/*
 * Reads and writes AskReimbursementRequestEditDemand as a JSON object with the single key
 * "demandeRemboursement". In both directions, that key's value is handed to the EclaimingCreation
 * mapper. parse walks the keys and passes each value to parseField. serialize leaves the key out
 * when the request is null.
 */
package com.selvivan.henner.core.models.eclaiming;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class AskReimbursementRequestEditDemand$$JsonObjectMapper extends JsonMapper<AskReimbursementRequestEditDemand> {
  private static final JsonMapper<EclaimingCreation> ECLAIMING_CREATION_MAPPER = LoganSquare.mapperFor(EclaimingCreation.class);

  @Override
  public AskReimbursementRequestEditDemand parse(JsonParser jsonParser) throws IOException {
    AskReimbursementRequestEditDemand instance = new AskReimbursementRequestEditDemand();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, a JSON null included, is skipped and gives null instead of an empty
    // instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over the rest of an unrecognised object or array value; after a nested object has
      // been parsed, the parser already sits on its closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AskReimbursementRequestEditDemand instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("demandeRemboursement".equals(fieldName)) {
      instance.setReimbursementRequest(ECLAIMING_CREATION_MAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(AskReimbursementRequestEditDemand object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller embed these fields in an object it has opened itself.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getReimbursementRequest() != null) {
      jsonGenerator.writeFieldName("demandeRemboursement");
      ECLAIMING_CREATION_MAPPER.serialize(object.getReimbursementRequest(), jsonGenerator, true);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
