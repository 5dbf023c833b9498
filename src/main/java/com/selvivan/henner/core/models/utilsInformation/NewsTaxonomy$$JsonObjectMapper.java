/*
 * Converts NewsTaxonomy to and from a JSON object that holds one array, categories. Its elements
 * are read and written with the FAQCategory mapper. parse walks the object's keys, parseField
 * builds the list element by element, and serialize writes the list back as an array when it is
 * set. Other keys are ignored.
 */
package com.selvivan.henner.core.models.utilsInformation;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class NewsTaxonomy$$JsonObjectMapper extends JsonMapper<NewsTaxonomy> {
  /**
   * News categories share the FAQCategory model and its mapper.
   */
  private static final JsonMapper<FAQCategory> faqCategoryMapper = LoganSquare.mapperFor(FAQCategory.class);

  @Override
  public NewsTaxonomy parse(JsonParser jsonParser) throws IOException {
    NewsTaxonomy instance = new NewsTaxonomy();
    // Moves an unstarted parser onto its first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object is consumed and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips anything a value left open, keeping the loop on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NewsTaxonomy instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("categories".equals(fieldName)) {
      // A categories value that is not an array, such as null, sets the list to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<FAQCategory> collection0 = new ArrayList<FAQCategory>();
        // Each element goes through the category mapper; an element that is not an object is
        // stored as null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          FAQCategory item0 = faqCategoryMapper.parse(jsonParser);
          collection0.add(item0);
        }
        instance.setCategories(collection0);
      } else {
        instance.setCategories(null);
      }
    }
  }

  @Override
  public void serialize(NewsTaxonomy object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    List<FAQCategory> list0 = object.getCategories();
    // A null list writes no key; an empty list writes "categories": [].
    if (list0 != null) {
      jsonGenerator.writeFieldName("categories");
      jsonGenerator.writeStartArray();
      for (FAQCategory _item0 : list0) {
        // Null entries are left out of the written array.
        if (_item0 != null) {
          faqCategoryMapper.serialize(_item0, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
