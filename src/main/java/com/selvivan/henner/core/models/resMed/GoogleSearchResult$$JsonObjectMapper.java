/*
 * Reads and writes GoogleSearchResult as JSON through the LoganSquare mapper API on a Jackson
 * streaming parser and generator. parse walks one object's fields and passes each to parseField,
 * which fills id, name and place_id as strings and hands geometry to the Geometry mapper.
 * serialize writes back only the fields that are set, in a fixed order, and nests geometry through
 * the same mapper.
 */
package com.selvivan.henner.core.models.resMed;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GoogleSearchResult$$JsonObjectMapper extends JsonMapper<GoogleSearchResult> {
  /**
   * Looked up once when the class loads and shared by parsing and serializing of every nested
   * geometry.
   */
  private static final JsonMapper<GoogleSearchResult.Geometry> GEOMETRY_MAPPER = LoganSquare.mapperFor(GoogleSearchResult.Geometry.class);
  

  @Override
  public GoogleSearchResult parse(JsonParser jp) throws IOException {
    GoogleSearchResult instance = new GoogleSearchResult();
    // A parser that has not yet been advanced has no current token, so one step moves it onto the
    // value.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // Any value that is not an object, JSON null included, yields null; skipChildren moves past it
    // only when it is an array.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Skips an unknown field's object or array value so the loop lands on the next name; after a
      // scalar, or a nested mapper that stopped on END_OBJECT, it does nothing.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GoogleSearchResult instance, String fieldName, JsonParser jp) throws IOException {
    if ("geometry".equals(fieldName)) {
      instance.setGeometry(GEOMETRY_MAPPER.parse(jp));
    } else if ("id".equals(fieldName)) {
      // Returns null for JSON null, objects and arrays; numbers and booleans come back as their
      // text.
      instance.setId(jp.getValueAsString((String) null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jp.getValueAsString((String) null));
    } else if ("place_id".equals(fieldName)) {
      instance.setPlaceId(jp.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(GoogleSearchResult object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    // False lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.getGeometry() != null) {
      jgen.writeFieldName("geometry");
      GEOMETRY_MAPPER.serialize(object.getGeometry(), jgen, true);
    }
    if (object.getId() != null) {
      jgen.writeStringField("id", object.getId());
    }
    if (object.getName() != null) {
      jgen.writeStringField("name", object.getName());
    }
    if (object.getPlaceId() != null) {
      jgen.writeStringField("place_id", object.getPlaceId());
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
