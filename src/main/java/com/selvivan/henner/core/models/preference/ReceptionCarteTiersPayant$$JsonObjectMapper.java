/*
 * Reads and writes ReceptionCarteTiersPayant, which has no fields: parse always returns a fresh
 * empty instance and serialize writes at most {}.
 */
package com.selvivan.henner.core.models.preference;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

/**
 * The app reads none of its fields, so parsing only steps over the object.
 */
public final class ReceptionCarteTiersPayant$$JsonObjectMapper extends JsonMapper<ReceptionCarteTiersPayant> {
  @Override
  public ReceptionCarteTiersPayant parse(JsonParser jsonParser) throws IOException {
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Steps over a whole object or array, leaving the parser on its last token as a caller's loop
    // expects; a scalar, even JSON null, stays current and still gives an instance.
    jsonParser.skipChildren();
    return new ReceptionCarteTiersPayant();
  }

  /**
   * No key is recognised, so every field is ignored.
   */
  @Override
  public void parseField(ReceptionCarteTiersPayant instance, String fieldName, JsonParser jsonParser) throws IOException {
  }

  @Override
  public void serialize(ReceptionCarteTiersPayant object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
      // When the caller writes the braces itself, nothing is emitted.
      jsonGenerator.writeEndObject();
    }
  }
}
