/*
 * Reads and writes QuizzItem JSON entirely through the WordpressItem mapper, because QuizzItem
 * adds no fields of its own. parse checks that the input is an object and feeds each key to
 * parseField, which forwards it to the parent mapper. serialize wraps the parent's fields in one
 * object when asked to.
 */
package com.selvivan.henner.core.models.utilsInformation;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class QuizzItem$$JsonObjectMapper extends JsonMapper<QuizzItem> {
  private static final JsonMapper<WordpressItem> parentObjectMapper = LoganSquare.mapperFor(WordpressItem.class);

  @Override
  public QuizzItem parse(JsonParser jsonParser) throws IOException {
    QuizzItem instance = new QuizzItem();
    // Moves the parser onto its first token when reading has not begun.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Consumes nested content the parent mapper left unread, keeping the loop on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(QuizzItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Every key, known or not, is decided by the WordpressItem mapper.
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(QuizzItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // false places the parent's fields inside the braces opened here.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
