/*
 * Converts FAQCategory objects to and from JSON for LoganSquare, reading and writing Jackson
 * streaming tokens. parse walks one JSON object field by field and hands each value to parseField,
 * which calls the matching setter; serialize writes the same four keys back. Keys it does not know
 * are ignored. name and order are left out when null, while parent and slug are always written,
 * even when zero.
 */
package com.selvivan.henner.core.models.utilsInformation;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FAQCategory$$JsonObjectMapper extends JsonMapper<FAQCategory> {
  @Override
  public FAQCategory parse(JsonParser jsonParser) throws IOException {
    FAQCategory instance = new FAQCategory();
    // A parser not yet on any token is moved forward once, so the check below sees the first real
    // token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as null or an array, is skipped in full and gives null
    // instead of an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField, this consumes any nested object or array left unread, for example an
      // unknown key holding an array, so the next nextToken lands on the following field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FAQCategory instance, String fieldName, JsonParser jsonParser) throws IOException {
    // A key that is missing leaves the default value: null for name and order, zero for parent and
    // slug.
    if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("order".equals(fieldName)) {
      instance.setOrder(jsonParser.getValueAsString(null));
    } else if ("parent".equals(fieldName)) {
      // Jackson returns 0 when the value cannot be read as a long, for example a JSON null, and a
      // parent of 0 marks the category as selectable.
      instance.setParent(jsonParser.getValueAsLong());
    } else if ("slug".equals(fieldName)) {
      instance.setSlug(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(FAQCategory object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getOrder() != null) {
      jsonGenerator.writeStringField("order", object.getOrder());
    }
    jsonGenerator.writeNumberField("parent", object.getParent());
    jsonGenerator.writeNumberField("slug", object.getSlug());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
