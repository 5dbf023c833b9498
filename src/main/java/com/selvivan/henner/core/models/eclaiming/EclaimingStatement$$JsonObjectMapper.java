/*
 * Reads and writes EclaimingStatement for LoganSquare without touching any field.
 */
package com.selvivan.henner.core.models.eclaiming;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

/**
 * The app reads none of its fields, so parsing only steps over the object.
 */
public final class EclaimingStatement$$JsonObjectMapper extends JsonMapper<EclaimingStatement> {
  @Override
  public EclaimingStatement parse(JsonParser jsonParser) throws IOException {
    // Moves onto the first token when the parser has not started yet, so that skipChildren acts on
    // the value's start.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // skipChildren passes a whole object or array and does nothing on a scalar. A new empty
    // statement is returned in every case, even for JSON null.
    jsonParser.skipChildren();
    return new EclaimingStatement();
  }

  @Override
  public void parseField(EclaimingStatement instance, String fieldName, JsonParser jsonParser) throws IOException {
  }

  @Override
  public void serialize(EclaimingStatement object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      // Writes an empty {} only when asked to frame the object; otherwise nothing is written.
      jsonGenerator.writeStartObject();
      jsonGenerator.writeEndObject();
    }
  }
}
