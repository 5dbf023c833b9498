/*
 * Reads and writes the title object, whose only mapped key is "rendered". parse works whether the
 * parser is fresh or already positioned on a value, and yields null instead of a title when that
 * value is not an object.
 */
package com.selvivan.henner.core.models.utilsInformation;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class WordpressItemTitle$$JsonObjectMapper extends JsonMapper<WordpressItemTitle> {
  @Override
  public WordpressItemTitle parse(JsonParser jsonParser) throws IOException {
    WordpressItemTitle instance = new WordpressItemTitle();
    // A fresh parser has no current token yet, so it is advanced to the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A string, number or null in place of an object is skipped and turns into a null title.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // For each field: read its name, step onto its value, map it, then skip any nested content so
    // the next token is the following field name.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(WordpressItemTitle objectInstance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys other than "rendered" are ignored.
    if ("rendered".equals(fieldName)) {
      objectInstance.setRendered(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(WordpressItemTitle object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // With a null rendered value and writeStartAndEnd true, the output is an empty object {}.
    if (object.getRendered() != null) {
      jsonGenerator.writeStringField("rendered", object.getRendered());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
