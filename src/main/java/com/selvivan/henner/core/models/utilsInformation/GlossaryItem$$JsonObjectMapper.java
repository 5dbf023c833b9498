/*
 * Reads and writes GlossaryItem JSON entirely through the WordpressItem mapper, because
 * GlossaryItem adds no fields of its own. parse checks that the input is an object and feeds each
 * key to parseField, which forwards it to the parent mapper. serialize wraps the parent's fields
 * in one object when asked to.
 */
package com.selvivan.henner.core.models.utilsInformation;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GlossaryItem$$JsonObjectMapper extends JsonMapper<GlossaryItem> {
  private static final JsonMapper<WordpressItem> parentObjectMapper = LoganSquare.mapperFor(WordpressItem.class);

  @Override
  public GlossaryItem parse(JsonParser jsonParser) throws IOException {
    GlossaryItem instance = new GlossaryItem();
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
      // Consumes nested content the parent mapper did not read, keeping the loop on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GlossaryItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Every key, known or not, is decided by the WordpressItem mapper.
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(GlossaryItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // false lets the parent's fields go inside the braces written here instead of their own
    // object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
