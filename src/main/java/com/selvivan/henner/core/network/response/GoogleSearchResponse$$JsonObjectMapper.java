/*
 * Converts a search-results JSON object to and from GoogleSearchResponse for any element type T.
 * It reads a page token, a status string and a "results" array whose elements go through the
 * mapper for T. parse loops over the keys and calls parseField. serialize writes only the non-null
 * fields, in the order token, results, status.
 */
package com.selvivan.henner.core.network.response;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.bluelinelabs.logansquare.util.SimpleArrayMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GoogleSearchResponse$$JsonObjectMapper<T> extends JsonMapper<GoogleSearchResponse<T>> {
  private final JsonMapper<T> typeJsonMapper;

  public GoogleSearchResponse$$JsonObjectMapper(ParameterizedType type, ParameterizedType typeArgument1, SimpleArrayMap<ParameterizedType, JsonMapper> parentTypeConverters) {
    parentTypeConverters.put(type, this);
    typeJsonMapper = LoganSquare.mapperFor(typeArgument1, parentTypeConverters);
  }

  @Override
  public GoogleSearchResponse<T> parse(JsonParser jsonParser) throws IOException {
    GoogleSearchResponse<T> instance = new GoogleSearchResponse<T>();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GoogleSearchResponse<T> instance, String fieldName, JsonParser jsonParser) throws IOException {
    // The JSON key "next_page_token" feeds the nextPageToken field. Any value that is not text and
    // not a scalar becomes null.
    if ("next_page_token".equals(fieldName)) {
      instance.setNextPageToken(jsonParser.getValueAsString((String) null));
    } else if ("results".equals(fieldName)) {
      // Only a JSON array gives a list. A JSON null or any other value gives a null list, so an
      // empty array ([] becomes an empty list) and a missing list stay distinguishable.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<T> collection1 = new ArrayList<T>();
        // Each element is parsed in place by T's mapper, and its nulls are kept: [{...}, null]
        // gives a list of size two whose second entry is null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(typeJsonMapper.parse(jsonParser));
        }
        instance.setResults(collection1);
      } else {
        // If "results" is absent from the JSON, setResults is never called and the field keeps its
        // null default, which matches this branch.
        instance.setResults(null);
      }
    } else if ("status".equals(fieldName)) {
      instance.setStatus(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(GoogleSearchResponse<T> object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getNextPageToken() != null) {
      jsonGenerator.writeStringField("next_page_token", object.getNextPageToken());
    }
    List<T> results = object.getResults();
    // A null list writes no "results" key, whereas an empty list writes "results":[].
    if (results != null) {
      jsonGenerator.writeFieldName("results");
      jsonGenerator.writeStartArray();
      for (T element : results) {
        // Null entries are dropped on output, so a list of three with one null is written as a
        // two-element array.
        if (element != null) {
          typeJsonMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getStatus() != null) {
      jsonGenerator.writeStringField("status", object.getStatus());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
