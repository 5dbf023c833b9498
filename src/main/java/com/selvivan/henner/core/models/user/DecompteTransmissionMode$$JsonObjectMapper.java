/*
 * Reads and writes the single string field of DecompteTransmissionMode as a JSON object. parse
 * walks the object's fields and hands each one to parseField, and serialize writes the field only
 * when it is non-null.
 */
package com.selvivan.henner.core.models.user;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DecompteTransmissionMode$$JsonObjectMapper extends JsonMapper<DecompteTransmissionMode> {
  @Override
  public DecompteTransmissionMode parse(JsonParser jsonParser) throws IOException {
    DecompteTransmissionMode instance = new DecompteTransmissionMode();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as a JSON null or an array, is skipped and yields null
    // instead of an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skipping children after each field consumes any nested object or array, including one
      // under an unknown name, so the next nextToken lands on the next field name or the closing
      // brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DecompteTransmissionMode instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("codeModeTransmissionDecomptes".equals(fieldName)) {
      instance.setCodeModeTransmissionDecomptes(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(DecompteTransmissionMode object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields inside an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getCodeModeTransmissionDecomptes() != null) {
      jsonGenerator.writeStringField("codeModeTransmissionDecomptes", object.getCodeModeTransmissionDecomptes());
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
