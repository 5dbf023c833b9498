/*
 * Converts an Eclaimings holder to and from JSON with LoganSquare and Jackson's streaming API.
 * parse walks one object key by key and hands each value to parseField, which knows only the
 * demandesRemboursement array and gives every element to the Eclaiming mapper. serialize writes
 * that same key back, so a parsed holder serializes to the same list shape.
 */
package com.selvivan.henner.core.models.eclaiming;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Eclaimings$$JsonObjectMapper extends JsonMapper<Eclaimings> {
  /**
   * Looked up once when the class loads and reused for every element, in both directions.
   */
  private static final JsonMapper<Eclaiming> ECLAIMING_MAPPER = LoganSquare.mapperFor(Eclaiming.class);

  @Override
  public Eclaimings parse(JsonParser jsonParser) throws IOException {
    Eclaimings instance = new Eclaimings();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or any other non-object value gives null instead of an empty holder;
    // skipChildren steps over it when it is an array or object.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over any value that parseField left untouched, such as a nested object under an
      // unknown key, so the loop lands on the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Eclaimings instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("demandesRemboursement".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<Eclaiming> collection = new ArrayList<Eclaiming>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element starts on its own token; elements that the Eclaiming mapper turns into
          // null, such as JSON nulls, are dropped, so [null, {...}] gives a one-item list.
          Eclaiming value = ECLAIMING_MAPPER.parse(jsonParser);
          if (value != null) {
            collection.add(value);
          }
        }
        instance.setEclaimings(collection);
      } else {
        // Any non-array value, including JSON null, sets the list to null rather than keeping an
        // earlier one.
        instance.setEclaimings(null);
      }
    }
  }

  @Override
  public void serialize(Eclaimings object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<Eclaiming> list = object.getEclaimings();
    // A null list leaves the key out entirely, while an empty list is written as []; null elements
    // are skipped.
    if (list != null) {
      jsonGenerator.writeFieldName("demandesRemboursement");
      jsonGenerator.writeStartArray();
      for (Eclaiming element : list) {
        if (element != null) {
          ECLAIMING_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
