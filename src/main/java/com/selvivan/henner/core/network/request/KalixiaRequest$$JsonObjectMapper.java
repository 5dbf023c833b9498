/*
 * Maps a KalixiaRequest to and from a JSON object that carries the boolean "refonteAffilie". parse
 * moves onto the first token if needed, returns null for anything that is not an object, and
 * routes each key through parseField. parseField ignores every other key.
 */
package com.selvivan.henner.core.network.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class KalixiaRequest$$JsonObjectMapper extends JsonMapper<KalixiaRequest> {

  @Override
  public KalixiaRequest parse(JsonParser jp) throws IOException {
    KalixiaRequest instance = new KalixiaRequest();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Moves the parser past any nested value under an ignored key, so the loop's next nextToken
      // reads a key or the closing brace.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(KalixiaRequest instance, String fieldName, JsonParser jp) throws IOException {
    if ("refonteAffilie".equals(fieldName)) {
      instance.setRefonteAffilie(jp.getValueAsBoolean());
    }
  }

  @Override
  public void serialize(KalixiaRequest object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }

    // Written every time, so a request that was never touched serialises as false.
    jgen.writeBooleanField("refonteAffilie", object.getRefonteAffilie());
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
