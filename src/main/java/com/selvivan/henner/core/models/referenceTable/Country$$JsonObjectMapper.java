/*
 * Reads and writes a Country as one JSON object with the streaming parser and generator, handling
 * codeDevise, geolocalisationResmed and villes itself and sending every other key to the
 * GenericKeyValueItem mapper. parse walks the object key by key and calls parseField for each
 * value. serialize writes the Country fields first, then has the parent mapper append its fields
 * into the same object.
 */
package com.selvivan.henner.core.models.referenceTable;

import com.fasterxml.jackson.core.JsonGenerator;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.models.GenericKeyValueItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Country$$JsonObjectMapper extends JsonMapper<Country> {
  private static final JsonMapper<GenericKeyValueItem> parentObjectMapper =
      LoganSquare.mapperFor(GenericKeyValueItem.class);

  @Override
  public Country parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    Country instance = new Country();
    // A fresh parser has no current token yet, so it is advanced once; when called for an array
    // element, the parser already sits on that element's first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as JSON null or an array, is skipped whole and yields
    // null instead of a Country.
    if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jsonParser.skipChildren(); 
      return null;
    }
    while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For an object or array value that no handler consumed, this jumps to its matching end
      // token; after a consumed villes array the parser is on END_ARRAY and the call does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Country instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    if ("codeDevise".equals(fieldName)) {
      instance.setCodeDevise((String) jsonParser.getValueAsString((String) null));
    } else if ("geolocalisationResmed".equals(fieldName)) {
      // Jackson converts the token to a boolean, and values that don't convert read as false.
      instance.setGeolocalisationResmed(jsonParser.getValueAsBoolean());
    } else if ("villes".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
        ArrayList<String> collection = null;
        collection = new ArrayList<String>();
        while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
          String item;
          item = (String) jsonParser.getValueAsString((String) null);
          collection.add(item);
        }
        instance.setVilles(collection); 
      } else {
        // A villes value that is not an array, JSON null included, leaves the list null, so
        // serialize later omits the key.
        instance.setVilles((List<String>) null); 
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(Country object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getCodeDevise() != null) {
      jsonGenerator.writeStringField("codeDevise", object.getCodeDevise());
    }
    jsonGenerator.writeBooleanField("geolocalisationResmed", object.isGeolocalisationResmed());

    java.util.List<String> list = object.getVilles();
    if (list != null) {
      jsonGenerator.writeFieldName("villes");
      jsonGenerator.writeStartArray();

      for (String value : list) {
        if (value != null) {
          jsonGenerator.writeString(value); 
        }
      }

      jsonGenerator.writeEndArray();
    }
    // Passing false makes the parent write its fields into this open object instead of a nested
    // one.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
