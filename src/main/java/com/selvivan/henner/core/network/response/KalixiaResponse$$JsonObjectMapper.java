/*
 * Maps KalixiaResponse to and from a flat JSON object holding the string keys apiKey and url.
 * parse steps through the object, hands each key to parseField and skips anything else, while
 * serialize writes only the non-null fields.
 */
package com.selvivan.henner.core.network.response;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class KalixiaResponse$$JsonObjectMapper extends JsonMapper<KalixiaResponse> {
  @Override
  public KalixiaResponse parse(JsonParser jsonParser) throws IOException {
    KalixiaResponse instance = new KalixiaResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
        // Anything other than an object, JSON null included, is skipped and returns null.
        jsonParser.skipChildren();
        return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // An unknown key whose value is an object or array is skipped whole, so the loop lands on
      // the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(KalixiaResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("apiKey".equals(fieldName)) {
      // Scalar values come back as text, and a JSON null comes back as null.
      instance.setApiKey(jsonParser.getValueAsString((String) null));
    }
    else if ("url".equals(fieldName)) {
      instance.setUrl(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(KalixiaResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
        jsonGenerator.writeStartObject();
    }
    // A null field is omitted rather than written as null.
    if (object.getApiKey() != null) {
      jsonGenerator.writeStringField("apiKey", object.getApiKey());
    }
    if (object.getUrl() != null) {
      jsonGenerator.writeStringField("url", object.getUrl());
    }
    if (writeStartAndEnd) {
        jsonGenerator.writeEndObject();
    }
  }
}
