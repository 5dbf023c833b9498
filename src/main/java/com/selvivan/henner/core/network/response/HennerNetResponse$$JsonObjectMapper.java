package com.selvivan.henner.core.network.response;

import com.a.a.a.d_2;
import com.a.a.a.g;
import com.a.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.bluelinelabs.logansquare.util.SimpleArrayMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class HennerNetResponse$$JsonObjectMapper<T> extends JsonMapper<HennerNetResponse<T>> {
  protected static final com.selvivan.henner.core.network.response.ResponseStatus.ResponseStatusConverter COM_SELVIVAN_HENNER_CORE_NETWORK_RESPONSE_RESPONSESTATUS_ENUMCONVERTER = new com.selvivan.henner.core.network.response.ResponseStatus.ResponseStatusConverter();
  private final JsonMapper<T> dataMapper;

  public HennerNetResponse$$JsonObjectMapper(ParameterizedType<HennerNetResponse<T>> type, ParameterizedType<T> param, SimpleArrayMap<ParameterizedType, JsonMapper> parameterizedJsonMapperMap) {
    // Registers this mapper for its full parameterized type before the data mapper is resolved, so
    // a type argument that refers back to this envelope type finds this instance instead of
    // building another.
    parameterizedJsonMapperMap.put(type, this);

    dataMapper = LoganSquare.mapperFor(param, parameterizedJsonMapperMap);
  }

  @Override
  public HennerNetResponse<T> parse(g jsonParser) throws IOException {
    HennerNetResponse<T> instance = new HennerNetResponse<T>();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    if (jsonParser.c() != j.START_OBJECT) {
        jsonParser.b();
        // Any value that does not open an object, including a JSON null, yields a null response
        // rather than an empty instance.
        return null;
    }
    while (jsonParser.a() != j.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(HennerNetResponse<T> instance, String fieldName, g jsonParser) throws IOException {
    // Field names not listed here are ignored, so extra server fields do not break parsing.
    if ("codeStatut".equals(fieldName)) {
      instance.setCodeStatut(jsonParser.m());
    }
    else if ("donnees".equals(fieldName)) {
      instance.setDonnees(dataMapper.parse(jsonParser));
    }
    else if ("messages".equals(fieldName)) {
      if (jsonParser.c() == j.START_ARRAY) {
        List<String> collection = new ArrayList<String>();
        while (jsonParser.a() != j.END_ARRAY) {
          collection.add(jsonParser.a((String) null));
        }
        // An empty JSON array gives an empty array, not null; only a non-array value clears the
        // field.
        instance.setMessages(collection.toArray(new String[collection.size()]));
      } else {
        instance.setMessages((String[]) null);
      }
    }
    else if ("messagesTechniques".equals(fieldName)) {
      if (jsonParser.c() == j.START_ARRAY) {
        List<String> collection = new ArrayList<String>();
        while (jsonParser.a() != j.END_ARRAY) {
          collection.add(jsonParser.a((String) null));
        }
        instance.setMessagesTechniques((String[]) collection.toArray(new String[collection.size()]));
      } else {
        instance.setMessagesTechniques((String[]) null);
      }
    }
    else if ("statut".equals(fieldName)) {
      instance.setStatut(COM_SELVIVAN_HENNER_CORE_NETWORK_RESPONSE_RESPONSESTATUS_ENUMCONVERTER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(HennerNetResponse<T> object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
        jsonGenerator.c();
    }
    jsonGenerator.a("codeStatut", object.getCodeStatut());
    // A null payload is left out entirely instead of being written as a JSON null.
    if (object.getDonnees() != null) {
      jsonGenerator.a("donnees");
      dataMapper.serialize(object.getDonnees(), jsonGenerator, true);
    }
    {
      String[] lista = object.getMessages();
      if (lista != null) {
        jsonGenerator.a("messages");
        jsonGenerator.a();
        for (String object_ : lista) {
          // Null entries are dropped, so the written array can be shorter than the stored one.
          if (object_ != null) {
            jsonGenerator.b(object_);
          }
        }
        jsonGenerator.b();
      }
    }
    {
      String[] lista = object.getMessagesTechniques();
      if (lista != null) {
        jsonGenerator.a("messagesTechniques");
        jsonGenerator.a();
        for (String object_ : lista) {
          if (object_ != null) {
            jsonGenerator.b(object_);
          }
        }
        jsonGenerator.b();
      }
    }
    // The status is handed to the converter even when null; its output then depends on that
    // converter.
    COM_SELVIVAN_HENNER_CORE_NETWORK_RESPONSE_RESPONSESTATUS_ENUMCONVERTER.serialize(object.getStatut(), "statut", true, jsonGenerator);
    if (writeStartAndEnd) {
        jsonGenerator.d();
    }
  }
}
