/*
 * Converts a GenericMessageRequest to and from JSON with a single "message" key whose value goes
 * through the shared Message mapper. parse positions the parser on an object, walks its keys and
 * sends each one through parseField. serialize writes the message only when one is set.
 */
package com.selvivan.henner.core.network.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.models.messaging.Message;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GenericMessageRequest$$JsonObjectMapper extends JsonMapper<GenericMessageRequest> {
  /**
   * Resolved once when the class loads and shared by every parse and serialize call.
   */
  private static final JsonMapper<Message> MESSAGE_MAPPER = LoganSquare.mapperFor(Message.class);

  @Override
  public GenericMessageRequest parse(JsonParser jp) throws IOException {
    GenericMessageRequest instance = new GenericMessageRequest();
    // A fresh parser has no current token yet, so it is advanced to the first token before the
    // type check.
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
      // Skips any object or array value that parseField left unread, so the next nextToken lands
      // on a key or the closing brace.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GenericMessageRequest instance, String fieldName, JsonParser jp) throws IOException {
    if ("message".equals(fieldName)) {
      instance.setMessage(MESSAGE_MAPPER.parse(jp));
    }
  }

  @Override
  public void serialize(GenericMessageRequest object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }

    if (object.getMessage() != null) {
      jgen.writeFieldName("message");
      MESSAGE_MAPPER.serialize(object.getMessage(), jgen, true);
    }

    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
