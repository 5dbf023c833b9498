/*
 * Converts a list-style service envelope, with the keys codeStatut, donnees, messages,
 * messagesTechniques and statut, to and from HennerNetListResponse. The data array is parsed with
 * a mapper for the element type T chosen at construction. The two message arrays are read as lists
 * of strings and stored as String arrays. The status goes through ResponseStatus's own converter.
 * parse loops over the keys, and serialize writes the fields back in a fixed order.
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

public final class HennerNetListResponse$$JsonObjectMapper<T> extends JsonMapper<HennerNetListResponse<T>> {
  /**
   * One converter instance, shared by all mappers of this class, turns the "statut" value to and
   * from a ResponseStatus.
   */
  protected static final ResponseStatus.ResponseStatusConverter COM_SELVIVAN_HENNER_CORE_NETWORK_RESPONSE_RESPONSESTATUS_ENUMCONVERTER = new ResponseStatus.ResponseStatusConverter();
  private final JsonMapper<T> typeJsonMapper;

  public HennerNetListResponse$$JsonObjectMapper(ParameterizedType type, ParameterizedType typeArgument1, SimpleArrayMap<ParameterizedType, JsonMapper> parentTypeConverters) {
    parentTypeConverters.put(type, this);
    typeJsonMapper = LoganSquare.mapperFor(typeArgument1, parentTypeConverters);
  }

  @Override
  public HennerNetListResponse<T> parse(JsonParser jsonParser) throws IOException {
    HennerNetListResponse<T> instance = new HennerNetListResponse<T>();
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
  public void parseField(HennerNetListResponse<T> instance, String fieldName, JsonParser jsonParser) throws IOException {
    // The integer status code. getValueAsInt yields 0 when the value cannot be read as a number,
    // and it also parses numeric text, so "200" gives 200.
    if ("codeStatut".equals(fieldName)) {
      instance.setStatusCode(jsonParser.getValueAsInt());
    } else if ("donnees".equals(fieldName)) {
      // A JSON null or any value other than an array leaves data null. An empty array gives an
      // empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<T> collection1 = new ArrayList<T>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(typeJsonMapper.parse(jsonParser));
        }
        instance.setData(collection1);
      } else {
        instance.setData(null);
      }
    } else if ("messages".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection2 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection2.add(jsonParser.getValueAsString((String) null));
        }
        // The strings are collected into a growable list first because the array length is unknown
        // until ']'. For example, ["a", 5, null] becomes {"a", "5", null}.
        instance.setMessages(collection2.toArray(new String[collection2.size()]));
      } else {
        // The cast to String[] makes the varargs setter receive a null array instead of an array
        // holding one null element.
        instance.setMessages((String[]) null);
      }
    } else if ("messagesTechniques".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection3 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection3.add(jsonParser.getValueAsString((String) null));
        }
        instance.setTechnicalMessages(collection3.toArray(new String[collection3.size()]));
      } else {
        instance.setTechnicalMessages((String[]) null);
      }
    } else if ("statut".equals(fieldName)) {
      instance.setStatus(COM_SELVIVAN_HENNER_CORE_NETWORK_RESPONSE_RESPONSESTATUS_ENUMCONVERTER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(HennerNetListResponse<T> object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The code is a primitive int, so it is always written, as 0 if the JSON never set it.
    jsonGenerator.writeNumberField("codeStatut", object.getCodeStatut());
    List<T> data = object.getData();
    if (data != null) {
      jsonGenerator.writeFieldName("donnees");
      jsonGenerator.writeStartArray();
      for (T element : data) {
        if (element != null) {
          typeJsonMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    String[] messageArray = object.getMessages();
    if (messageArray != null) {
      jsonGenerator.writeFieldName("messages");
      jsonGenerator.writeStartArray();
      for (String element : messageArray) {
        if (element != null) {
          jsonGenerator.writeString(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    String[] technicalMessageArray = object.getTechnicalMessages();
    if (technicalMessageArray != null) {
      jsonGenerator.writeFieldName("messagesTechniques");
      jsonGenerator.writeStartArray();
      for (String element : technicalMessageArray) {
        if (element != null) {
          jsonGenerator.writeString(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // The status is written through the converter. Unlike the other fields, it does not go through
    // a null check here.
    COM_SELVIVAN_HENNER_CORE_NETWORK_RESPONSE_RESPONSESTATUS_ENUMCONVERTER.serialize(object.getStatut(), "statut", true, jsonGenerator);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
