/*
 * parse walks one JSON object and hands each key, with the parser on its value, to parseField,
 * which keeps only codeModeReceptionDecomptes as the mode string. serialize writes that key back,
 * inside its own braces when writeStartAndEnd is true or into an object the caller has opened
 * otherwise. The mode is carried as text, so codes other than ALERTE_ELECTRONIQUE and PAPIER pass
 * through both ways unchanged.
 */
package com.selvivan.henner.core.models.user;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps CountTransmissionMode to and from JSON; unknown keys are read and ignored.
 */
public final class CountTransmissionMode$$JsonObjectMapper extends JsonMapper<CountTransmissionMode> {
  @Override
  public CountTransmissionMode parse(JsonParser jsonParser) throws IOException {
    // Created before the token checks and discarded when the value is not an object.
    CountTransmissionMode instance = new CountTransmissionMode();
    // A fresh parser has no current token yet, so it is advanced once to reach the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, including JSON null, yields null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name onto its value before parseField reads it.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested array or object the field handler did not consume, keeping the loop
      // aligned on the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CountTransmissionMode instance, String fieldName, JsonParser jsonParser) throws IOException {
    // getValueAsString turns a number or boolean into its text, so 1 becomes "1", and gives null
    // for an object or array.
    if ("codeModeReceptionDecomptes".equals(fieldName)) {
      // A JSON null or missing value leaves the field null.
      instance.setMode(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(CountTransmissionMode object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null fields are omitted, so parse after serialize gives back null for them.
    if (object.getMode() != null) {
      // The mode is written as stored, without checking it against the two known codes.
      jsonGenerator.writeStringField("codeModeReceptionDecomptes", object.getMode());
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
