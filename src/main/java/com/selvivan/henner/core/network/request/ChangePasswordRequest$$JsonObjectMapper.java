/*
 * Maps ChangePasswordRequest to a flat JSON object. "ancienMotDePasse" holds the old password and
 * "nouveauMotDePasse" the new one, both read and written with the Jackson streaming API.
 */
package com.selvivan.henner.core.network.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ChangePasswordRequest$$JsonObjectMapper extends JsonMapper<ChangePasswordRequest> {
  @Override
  public ChangePasswordRequest parse(JsonParser jsonParser) throws IOException {
    ChangePasswordRequest instance = new ChangePasswordRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Returning null here, rather than an empty request, lets callers tell a missing object
      // apart from an object with no fields.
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
  public void parseField(ChangePasswordRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("ancienMotDePasse".equals(fieldName)) {
      // getValueAsString with a null default turns a JSON null, an object or an array into null.
      // Numbers and booleans come back as their text.
      instance.setOldPassword(jsonParser.getValueAsString((String) null));
    } else if ("nouveauMotDePasse".equals(fieldName)) {
      instance.setNewPassword(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(ChangePasswordRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each password is written only when it is set. A request holding just a new password gives
    // {"nouveauMotDePasse": ...} with no old key.
    if (object.getOldPassword() != null) {
      jsonGenerator.writeStringField("ancienMotDePasse", object.getOldPassword());
    }
    if (object.getNewPassword() != null) {
      jsonGenerator.writeStringField("nouveauMotDePasse", object.getNewPassword());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
