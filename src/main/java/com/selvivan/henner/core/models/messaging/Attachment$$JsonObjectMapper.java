/*
 * Reads and writes an Attachment's four JSON keys through Jackson's streaming API, using the same
 * object check and key-by-key loop as the other mappers. uri, filePath, status, label and marked
 * are never touched.
 */
package com.selvivan.henner.core.models.messaging;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Attachment$$JsonObjectMapper extends JsonMapper<Attachment> {

  @Override public Attachment parse(JsonParser jsonParser) throws IOException {
    Attachment instance = new Attachment();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but a JSON object, such as null, returns null instead of an empty Attachment.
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

  @Override public void parseField(Attachment instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("contenu".equals(fieldName)) {
      instance.setContent(jsonParser.getValueAsString(null));
    } else if ("identifiant".equals(fieldName)) {
      // getValueAsLong yields 0 for a JSON null or for text that is not a number, so a bad
      // identifier looks the same as an unset one.
      instance.setIdentifier(jsonParser.getValueAsLong());
    } else if ("nom".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("typeMime".equals(fieldName)) {
      instance.setMimeType(jsonParser.getValueAsString(null));
    }
  }

  @Override public void serialize(Attachment object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getContent() != null) {
      jsonGenerator.writeStringField("contenu", object.getContent());
    }
    // The identifier is a primitive and is written every time, as 0 when never set, while the
    // string keys are left out when null.
    jsonGenerator.writeNumberField("identifiant", object.getIdentifier());
    if (object.getName() != null) {
      jsonGenerator.writeStringField("nom", object.getName());
    }
    if (object.getMimeType() != null) {
      jsonGenerator.writeStringField("typeMime", object.getMimeType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
