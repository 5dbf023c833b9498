/*
 * Converts between JSON and HennerNetResponse envelopes whose data payload has the type parameter
 * T. The constructor fixes a mapper for T. parse walks one JSON object key by key and passes each
 * value to parseField, which fills the status, code, both message arrays and the payload.
 * serialize writes the same keys back. Keys not listed in parseField are skipped together with
 * their subtree.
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

public final class HennerNetResponse$$JsonObjectMapper<T> extends JsonMapper<HennerNetResponse<T>> {
  /**
   * One shared converter maps the statut text with ResponseStatus.valueOf and writes it back with
   * toString, so only the exact names OK and KO round-trip.
   */
  protected static final com.selvivan.henner.core.network.response.ResponseStatus.ResponseStatusConverter COM_SELVIVAN_HENNER_CORE_NETWORK_RESPONSE_RESPONSESTATUS_ENUMCONVERTER = new com.selvivan.henner.core.network.response.ResponseStatus.ResponseStatusConverter();
  private final JsonMapper<T> dataMapper;

  public HennerNetResponse$$JsonObjectMapper(ParameterizedType<HennerNetResponse<T>> type, ParameterizedType<T> param, SimpleArrayMap<ParameterizedType, JsonMapper> parameterizedJsonMapperMap) {
    // This mapper is put into the shared map before T is resolved, so a lookup of this same
    // parameterized type during that resolution gets this instance back.
    parameterizedJsonMapperMap.put(type, this);

    dataMapper = LoganSquare.mapperFor(param, parameterizedJsonMapperMap);
  }

  @Override
  public HennerNetResponse<T> parse(JsonParser jsonParser) throws IOException {
    HennerNetResponse<T> instance = new HennerNetResponse<T>();
    // A fresh parser has no current token yet, so it is moved onto the first one; a parser already
    // placed on this object by an outer mapper is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as null or an array, is skipped whole and yields null
    // rather than an empty response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
        jsonParser.skipChildren();
        return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the subtree of an object or array left unread, such as the value under an unknown
      // key, so the next nextToken lands on the following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(HennerNetResponse<T> instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("codeStatut".equals(fieldName)) {
      // getValueAsInt accepts numbers and numeric text, so 200 and "200" both give 200; a null or
      // non-numeric value gives 0.
      instance.setCodeStatut(jsonParser.getValueAsInt());
    }
    else if ("donnees".equals(fieldName)) {
      instance.setDonnees(dataMapper.parse(jsonParser));
    }
    else if ("messages".equals(fieldName)) {
      // Only an array is read; null or any other value leaves messages null, while [] gives an
      // empty array. A null element is kept as a null entry.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<String> collection = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(jsonParser.getValueAsString((String) null));
        }
        instance.setMessages(collection.toArray(new String[collection.size()]));
      } else {
        instance.setMessages((String[]) null);
      }
    }
    else if ("messagesTechniques".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<String> collection = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(jsonParser.getValueAsString((String) null));
        }
        instance.setMessagesTechniques((String[]) collection.toArray(new String[collection.size()]));
      } else {
        instance.setMessagesTechniques((String[]) null);
      }
    }
    else if ("statut".equals(fieldName)) {
      // The text must be exactly OK or KO for ResponseStatus.valueOf to accept it.
      instance.setStatut(COM_SELVIVAN_HENNER_CORE_NETWORK_RESPONSE_RESPONSESTATUS_ENUMCONVERTER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(HennerNetResponse<T> object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false the caller supplies the surrounding braces and only the fields
    // are written here.
    if (writeStartAndEnd) {
        jsonGenerator.writeStartObject();
    }
    // The code is a primitive, so it is always written, 0 included; the other fields are omitted
    // when null.
    jsonGenerator.writeNumberField("codeStatut", object.getCodeStatut());
    if (object.getDonnees() != null) {
      jsonGenerator.writeFieldName("donnees");
      dataMapper.serialize(object.getDonnees(), jsonGenerator, true);
    }
    {
      String[] lista = object.getMessages();
      if (lista != null) {
        jsonGenerator.writeFieldName("messages");
        jsonGenerator.writeStartArray();
        for (String object_ : lista) {
          // Null entries are dropped, so ["a", null, "b"] is written back as ["a","b"].
          if (object_ != null) {
            jsonGenerator.writeString(object_);
          }
        }
        jsonGenerator.writeEndArray();
      }
    }
    {
      String[] lista = object.getMessagesTechniques();
      if (lista != null) {
        jsonGenerator.writeFieldName("messagesTechniques");
        jsonGenerator.writeStartArray();
        for (String object_ : lista) {
          if (object_ != null) {
            jsonGenerator.writeString(object_);
          }
        }
        jsonGenerator.writeEndArray();
      }
    }
    // The true flag makes the converter write the "statut" key itself before the value.
    COM_SELVIVAN_HENNER_CORE_NETWORK_RESPONSE_RESPONSESTATUS_ENUMCONVERTER.serialize(object.getStatut(), "statut", true, jsonGenerator);
    if (writeStartAndEnd) {
        jsonGenerator.writeEndObject();
    }
  }
}
