/*
 * Maps a FormContent to and from a JSON object with four optional string keys: "color",
 * "drawable", "title_id" and "type". parse checks that the parser is on an object, hands each key
 * and value to parseField, and skips anything that is left unread. serialize writes the four
 * strings in alphabetical key order and leaves out the null ones. FormRow's mapper uses this class
 * for each entry of a row's "contents" array.
 */
package com.selvivan.henner.core.models.forms;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FormContent$$JsonObjectMapper extends JsonMapper<FormContent> {
  @Override
  public FormContent parse(JsonParser jsonParser) throws IOException {
    FormContent instance = new FormContent();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object entry gives null, and FormRow's mapper adds that null to its list unchanged.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Needed only when an unknown key holds an object or an array.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FormContent instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("color".equals(fieldName)) {
      instance.setColor(jsonParser.getValueAsString(null));
    } else if ("drawable".equals(fieldName)) {
      instance.setDrawable(jsonParser.getValueAsString(null));
    } else if ("title_id".equals(fieldName)) {
      instance.setTitleId(jsonParser.getValueAsString(null));
    } else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.getValueAsString(null));
    }
  }


  @Override
  public void serialize(FormContent object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getColor() != null) {
      jsonGenerator.writeStringField("color", object.getColor());
    }
    if (object.getDrawable() != null) {
      jsonGenerator.writeStringField("drawable", object.getDrawable());
    }
    if (object.getTitleId() != null) {
      jsonGenerator.writeStringField("title_id", object.getTitleId());
    }
    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
