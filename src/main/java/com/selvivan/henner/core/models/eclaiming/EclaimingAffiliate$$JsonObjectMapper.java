/*
 * Reads and writes EclaimingAffiliate using two keys, "alerteEmail" and "email", and skips any
 * others on read. Both values are nullable. parse turns a JSON null into a null field, and
 * serialize leaves out any key whose field is null, so a round trip keeps the unset state.
 */
package com.selvivan.henner.core.models.eclaiming;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class EclaimingAffiliate$$JsonObjectMapper extends JsonMapper<EclaimingAffiliate> {
  @Override
  public EclaimingAffiliate parse(JsonParser jsonParser) throws IOException {
    EclaimingAffiliate instance = new EclaimingAffiliate();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, for example an array, is skipped whole and null is returned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(EclaimingAffiliate instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("alerteEmail".equals(fieldName)) {
      // The explicit null check keeps the Boolean at null for a JSON null, where getValueAsBoolean
      // alone would turn it into false.
      instance.setEmailAlert(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null);
    } else if ("email".equals(fieldName)) {
      // getValueAsString with a null default returns null for a JSON null.
      instance.setEmail(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(EclaimingAffiliate object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getEmailAlert() != null) {
      jsonGenerator.writeBooleanField("alerteEmail", object.getEmailAlert().booleanValue());
    }

    if (object.getEmail() != null) {
      jsonGenerator.writeStringField("email", object.getEmail());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
