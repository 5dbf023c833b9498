/*
 * Reads and writes HospiwayUrlResponse as a flat JSON object with the string keys hospiWayUrl and
 * keyHospiWay. parse walks the object key by key through parseField and ignores other keys, while
 * serialize writes back only the keys whose values are non-null.
 */
package com.selvivan.henner.core.network.response;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class HospiwayUrlResponse$$JsonObjectMapper extends JsonMapper<HospiwayUrlResponse> {
  @Override
  public HospiwayUrlResponse parse(JsonParser jsonParser) throws IOException {
    HospiwayUrlResponse instance = new HospiwayUrlResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
        // A JSON null or any other non-object value yields null rather than an empty response.
        jsonParser.skipChildren();
        return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the subtree of any object or array value left unread, such as one under an unknown
      // key, so the loop resumes at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(HospiwayUrlResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("hospiWayUrl".equals(fieldName)) {
      // getValueAsString returns null for a JSON null and the text form of other scalars, so 42 is
      // stored as "42".
      instance.setHospiWayUrl(jsonParser.getValueAsString((String) null));
    }
    else if ("keyHospiWay".equals(fieldName)) {
      instance.setKeyHospiWay(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(HospiwayUrlResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
        jsonGenerator.writeStartObject();
    }
    // Null fields are left out, so parsing the output gives null for them again.
    if (object.getHospiWayUrl() != null) {
      jsonGenerator.writeStringField("hospiWayUrl", object.getHospiWayUrl());
    }
    if (object.getKeyHospiWay() != null) {
      jsonGenerator.writeStringField("keyHospiWay", object.getKeyHospiWay());
    }
    if (writeStartAndEnd) {
        jsonGenerator.writeEndObject();
    }
  }
}
