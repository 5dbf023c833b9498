/*
 * Converts a Conversation to and from JSON. parse opens the object and dispatches each key to
 * parseField, which reads the last-message date through the shared LocalDateTimeConverter, the
 * read flag as a boolean, and the messages array element by element through the Message mapper.
 * serialize writes the same three keys, handing the date to the converter and skipping the message
 * list when it is null.
 */
package com.selvivan.henner.core.models.messaging;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.utils.converters.LocalDateTimeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Conversation$$JsonObjectMapper extends JsonMapper<Conversation> {

  /**
   * Looked up once at class initialisation and reused for every message element.
   */
  private static final JsonMapper<com.selvivan.henner.core.models.messaging.Message> COM_SELVIVAN_HENNER_CORE_MODELS_MESSAGING_MESSAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(com.selvivan.henner.core.models.messaging.Message.class);
  protected static final LocalDateTimeConverter COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATETIMECONVERTER = new LocalDateTimeConverter();

  @Override public Conversation parse(JsonParser jsonParser) throws IOException {
    Conversation instance = new Conversation();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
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

  @Override public void parseField(Conversation instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dateEmissionDernierMessage".equals(fieldName)) {
      instance.setLastMessageDate(COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATETIMECONVERTER.readValue(jsonParser));
    } else if ("estLu".equals(fieldName)) {
      // getValueAsBoolean gives false for null or for any value it cannot read as true.
      instance.setRead(jsonParser.getValueAsBoolean());
    } else if ("messages".equals(fieldName)) {
      // A value that is not an array, such as null, stores a null list, while [] stores an empty
      // one.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<Message> collection2 = new java.util.ArrayList<Message>();
        // Elements are added in input order, and whatever the Message mapper returns is added,
        // including null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Message item2 = COM_SELVIVAN_HENNER_CORE_MODELS_MESSAGING_MESSAGE__JSONOBJECTMAPPER.parse(jsonParser);
          collection2.add(item2);
        }
        instance.setMessages(collection2);
      } else {
        instance.setMessages((java.util.List<Message>) null);
      }
    }
  }

  @Override public void serialize(Conversation object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATETIMECONVERTER.writeValue(object.getLastMessageDate(), "dateEmissionDernierMessage", true,  jsonGenerator);
    // read is a primitive and is written every time, as false when never set.
    jsonGenerator.writeBooleanField("estLu", object.isRead());
    java.util.List<Message> lists = object.getMessages();
    if (lists != null) {
      jsonGenerator.writeFieldName("messages");
      jsonGenerator.writeStartArray();
      for (Message listItem : lists) {
        // Null messages are skipped, so the written array can be shorter than the list.
        if (listItem != null) {
          COM_SELVIVAN_HENNER_CORE_MODELS_MESSAGING_MESSAGE__JSONOBJECTMAPPER.serialize(listItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
