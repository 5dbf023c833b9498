/*
 * Reads and writes FAQItem JSON. It handles the pure_taxonomies key itself and passes every other
 * key to the WordpressItem mapper. parse loops over the object's fields and parseField sends each
 * one to the right mapper. serialize writes the taxonomy object first, then the parent's fields,
 * all inside one JSON object.
 */
package com.selvivan.henner.core.models.utilsInformation;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FAQItem$$JsonObjectMapper extends JsonMapper<FAQItem> {
  /**
   * Looked up once and shared; it reads and writes every field inherited from WordpressItem.
   */
  private static final JsonMapper<WordpressItem> parentObjectMapper = LoganSquare.mapperFor(WordpressItem.class);
  private static final JsonMapper<FAQTaxonomy> faqTaxonomyMapper = LoganSquare.mapperFor(FAQTaxonomy.class);

  @Override
  public FAQItem parse(JsonParser jsonParser) throws IOException {
    FAQItem instance = new FAQItem();
    // Moves the parser onto its first token when reading has not started yet.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested content a delegate left unread, so the loop stays on field boundaries.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FAQItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("pure_taxonomies".equals(fieldName)) {
      // The taxonomy mapper gets the parser on the value token; if that value is not an object,
      // taxonomies is set to null.
      instance.setTaxonomies(faqTaxonomyMapper.parse(jsonParser));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(FAQItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getTaxonomies() != null) {
      jsonGenerator.writeFieldName("pure_taxonomies");
      faqTaxonomyMapper.serialize(object.getTaxonomies(), jsonGenerator, true);
    }

    // false stops the parent mapper from opening its own object, so its fields join the one opened
    // here.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
