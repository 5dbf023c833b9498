/*
 * Handles SanteClairRequest JSON: an object whose one recognised key, "refonteAffilie", is read as
 * a boolean. parse checks for an opening brace and loops over the keys through parseField.
 * serialize writes the flag every time.
 */
package com.selvivan.henner.core.network.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SanteClairRequest$$JsonObjectMapper extends JsonMapper<SanteClairRequest> {

  @Override
  public SanteClairRequest parse(JsonParser jp) throws IOException {
    SanteClairRequest instance = new SanteClairRequest();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // Non-object input gives null, and skipChildren moves past an array or object so the stream
    // stays in step.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SanteClairRequest instance, String fieldName, JsonParser jp) throws IOException {
    if ("refonteAffilie".equals(fieldName)) {
      // Values Jackson cannot read as true, JSON null among them, give false.
      instance.setRefonteAffilie(jp.getValueAsBoolean());
    }
  }

  @Override
  public void serialize(SanteClairRequest object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }

    // Written even at its default, so the receiver always sees an explicit true or false.
    jgen.writeBooleanField("refonteAffilie", object.getRefonteAffilie());
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
