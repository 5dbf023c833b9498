/*
 * Converts FAQTaxonomy to and from a JSON object that holds two arrays of categories, under the
 * keys client and faq-category. parse walks the object's keys. parseField builds each list by
 * handing every array element to the FAQCategory mapper. serialize writes each non-null list back
 * as an array, skips null elements, and leaves out a key entirely when its list is null.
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

public final class FAQTaxonomy$$JsonObjectMapper extends JsonMapper<FAQTaxonomy> {
  /**
   * One shared category mapper serves both lists.
   */
  private static final JsonMapper<FAQCategory> faqCategoryMapper = LoganSquare.mapperFor(FAQCategory.class);

  @Override
  public FAQTaxonomy parse(JsonParser jsonParser) throws IOException {
    FAQTaxonomy instance = new FAQTaxonomy();
    // Moves an unstarted parser onto its first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Input that is not an object is consumed and gives null.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Consumes any nested value left unread, such as an array under an unknown key, so the next
      // field name is read correctly.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FAQTaxonomy instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("client".equals(fieldName)) {
      // A key that is present but holds a non-array value, such as null or a string, sets the list
      // to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<FAQCategory> collection0 = new ArrayList<FAQCategory>();
        // Each element is handed to the category mapper. An element that is not an object comes
        // back as null and is still added, so ["x", {...}] gives a two-item list whose first entry
        // is null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          FAQCategory item0 = faqCategoryMapper.parse(jsonParser);
          collection0.add(item0);
        }
        instance.setClients(collection0);
      } else {
        instance.setClients(null);
      }
    } else if ("faq-category".equals(fieldName)) {
      // Same array handling as client, stored through setFaqCategories.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<FAQCategory> collection1 = new ArrayList<FAQCategory>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          FAQCategory item1 = faqCategoryMapper.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setFaqCategories(collection1);
      } else {
        instance.setFaqCategories(null);
      }
    }
  }

  @Override
  public void serialize(FAQTaxonomy object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    List<FAQCategory> list0 = object.getClients();
    // A null list writes no key at all, while an empty list writes "client": [].
    if (list0 != null) {
      jsonGenerator.writeFieldName("client");
      jsonGenerator.writeStartArray();
      for (FAQCategory _item0 : list0) {
        // Null entries are dropped when writing, so the list [null, a] is written as a one-element
        // array.
        if (_item0 != null) {
          faqCategoryMapper.serialize(_item0, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    List<FAQCategory> list1 = object.getFaqCategories();
    // Same rule as client: null leaves out the key and null elements are skipped.
    if (list1 != null) {
      jsonGenerator.writeFieldName("faq-category");
      jsonGenerator.writeStartArray();
      for (FAQCategory _item1 : list1) {
        if (_item1 != null) {
          faqCategoryMapper.serialize(_item1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
