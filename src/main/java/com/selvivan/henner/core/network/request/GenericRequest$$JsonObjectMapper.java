/*
 * Converts GenericRequest<T> envelopes to and from JSON and hands the payload under "donnees" to a
 * mapper chosen for the concrete T. The constructor must run with the type pair and the shared
 * mapper map before any parse or serialize. parse walks the object's keys through parseField.
 * serialize writes the language, the payload and the client identifier in that order.
 */
package com.selvivan.henner.core.network.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.bluelinelabs.logansquare.util.SimpleArrayMap;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GenericRequest$$JsonObjectMapper<T> extends JsonMapper<GenericRequest<T>> {
  /**
   * Mapper for the payload type T, fixed at construction from the second parameterized type passed
   * in.
   */
  private final JsonMapper<T> donneesMapper;

  public GenericRequest$$JsonObjectMapper(ParameterizedType parameterized, ParameterizedType parameterizedType0, SimpleArrayMap<ParameterizedType, JsonMapper> mappers) {
    // This mapper is registered before the payload mapper is resolved, so a lookup for the same
    // parameterized type during that resolution can find this instance in the map.
    mappers.put(parameterized, this);
    donneesMapper = LoganSquare.mapperFor(parameterizedType0, mappers);
  }

  @Override
  public GenericRequest<T> parse(JsonParser jp) throws IOException {
    GenericRequest<T> instance = new GenericRequest<T>();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GenericRequest<T> instance, String fieldName, JsonParser jp) throws IOException {
    if ("codeLangue".equals(fieldName)) {
      // A JSON null yields null rather than a string.
      instance.setCodeLangue(jp.getValueAsString((String) null));
    }
    else if ("donnees".equals(fieldName)) {
      instance.setDonnees(donneesMapper.parse(jp));
    }
    else if ("identifiantClient".equals(fieldName)) {
      // A value Jackson cannot read as an int, including null, gives 0.
      instance.setIdentifiantClient(jp.getValueAsInt());
    }
  }

  @Override
  public void serialize(GenericRequest<T> object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }

    if (object.getCodeLangue() != null) {
      jgen.writeStringField("codeLangue", object.getCodeLangue());
    }

    if (object.getDonnees() != null) {
      jgen.writeFieldName("donnees");
      donneesMapper.serialize(object.getDonnees(), jgen, true);
    }

    // Written even when never set, and then it is 0, because a primitive int has no null state.
    jgen.writeNumberField("identifiantClient", object.getIdentifiantClient());
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
