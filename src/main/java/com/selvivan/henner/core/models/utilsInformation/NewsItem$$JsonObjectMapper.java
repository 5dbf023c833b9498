/*
 * Reads and writes NewsItem JSON. The modified key goes through LocalDateTimeConverter,
 * pure_taxonomies goes through the NewsTaxonomy mapper, and every other key goes through the
 * WordpressItem mapper. parse walks the object key by key and parseField routes each key.
 * serialize writes modified, then the taxonomy if it is set, then the parent's fields, all in the
 * same object.
 */
package com.selvivan.henner.core.models.utilsInformation;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.utils.converters.LocalDateTimeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class NewsItem$$JsonObjectMapper extends JsonMapper<NewsItem> {
  private static final JsonMapper<WordpressItem> parentObjectMapper = LoganSquare.mapperFor(WordpressItem.class);
  /**
   * One converter instance is shared by every parse and write of the modified date.
   */
  protected static final LocalDateTimeConverter localDateTimeConverter = new LocalDateTimeConverter();
  private static final JsonMapper<NewsTaxonomy> newsTaxonomyMapper = LoganSquare.mapperFor(NewsTaxonomy.class);

  @Override
  public NewsItem parse(JsonParser jsonParser) throws IOException {
    NewsItem instance = new NewsItem();
    // Moves an unstarted parser onto its first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Consumes any nested value left unread, so the next nextToken reaches a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NewsItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("modified".equals(fieldName)) {
      // modified is matched here before the parent mapper sees it, so this converter decides how
      // the date is read.
      instance.setModified(localDateTimeConverter.parse(jsonParser));
    } else if ("pure_taxonomies".equals(fieldName)) {
      instance.setTaxonomies(newsTaxonomyMapper.parse(jsonParser));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(NewsItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Unlike the taxonomy below, the date is passed on without a null check; the converter
    // receives the key name and writes it itself.
    localDateTimeConverter.serialize(object.getModified(), "modified", true, jsonGenerator);
    if (object.getTaxonomies() != null) {
      jsonGenerator.writeFieldName("pure_taxonomies");
      newsTaxonomyMapper.serialize(object.getTaxonomies(), jsonGenerator, true);
    }

    // The parent's fields are added without braces of their own.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
