/*
 * Converts a VerifyPasswordRequest to and from a JSON object with the single string key
 * "motDePasse". parse routes each key through parseField and skips the others; serialize leaves
 * out the key when the password is null.
 */
package com.selvivan.henner.core.network.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class VerifyPasswordRequest$$JsonObjectMapper extends JsonMapper<VerifyPasswordRequest> {

  @Override
  public VerifyPasswordRequest parse(JsonParser jsonParser) throws IOException {
    VerifyPasswordRequest instance = new VerifyPasswordRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object gives null, with an array value skipped past first.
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
  public void parseField(VerifyPasswordRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("motDePasse".equals(fieldName)) {
      // A JSON null yields null here because null is passed as the default; numbers and booleans
      // come back as their text.
      instance.setPassword(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(VerifyPasswordRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getPassword() != null) {
      jsonGenerator.writeStringField("motDePasse", object.getPassword());
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
