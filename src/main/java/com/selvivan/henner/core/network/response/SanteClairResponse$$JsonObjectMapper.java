/*
 * Converts SanteClairResponse to and from JSON, where the key urlSanteClair maps to the
 * santeClairUrl property. parse reads that one key and skips all others along with their subtrees.
 * serialize writes it back only when it is set.
 */
package com.selvivan.henner.core.network.response;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class SanteClairResponse$$JsonObjectMapper extends JsonMapper<SanteClairResponse> {
  @Override
  public SanteClairResponse parse(JsonParser jsonParser) throws IOException {
    SanteClairResponse instance = new SanteClairResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
        jsonParser.skipChildren();
        // Non-object input, JSON null included, is skipped and gives null.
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
  public void parseField(SanteClairResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("urlSanteClair".equals(fieldName)) {
      // A JSON null leaves the URL null; other scalar values are stored as their text.
      instance.setSanteClairUrl(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(SanteClairResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
        jsonGenerator.writeStartObject();
    }
    // An unset URL produces an empty object, or no fields at all when the caller supplies the
    // braces.
    if (object.getSanteClairUrl() != null) {
      jsonGenerator.writeStringField("urlSanteClair", object.getSanteClairUrl());
    }
    if (writeStartAndEnd) {
        jsonGenerator.writeEndObject();
    }
  }
}
