/*
 * Maps GenericAuthenticatedRequest<T> to JSON by writing its two credential keys itself and
 * passing every other field to the GenericRequest<T> mapper. Both sets of fields end up in one
 * flat object. The constructor puts this mapper into the shared type table before it looks up any
 * other mapper.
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

public final class GenericAuthenticatedRequest$$JsonObjectMapper<T> extends JsonMapper<GenericAuthenticatedRequest<T>> {
  private final JsonMapper<T> dataMapper;

  private JsonMapper<GenericRequest<T>> parentObjectMapper;

  @SuppressWarnings("unchecked")
  public GenericAuthenticatedRequest$$JsonObjectMapper(ParameterizedType type, ParameterizedType T, SimpleArrayMap<ParameterizedType, JsonMapper> typeMappers) {
    // Because this instance is put into typeMappers before the lookups below, any lookup of this
    // same type made during them finds this mapper.
    typeMappers.put(type, this);
    dataMapper = LoganSquare.mapperFor(T, typeMappers);
    // The anonymous ParameterizedType subclass captures GenericRequest<T> at runtime, which a
    // plain class literal cannot express.
    parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<GenericRequest<T>>() {});
  }

  @Override
  public GenericAuthenticatedRequest<T> parse(JsonParser jsonParser) throws IOException {
    GenericAuthenticatedRequest<T> instance = new GenericAuthenticatedRequest<T>();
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
  public void parseField(GenericAuthenticatedRequest<T> instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cleAuthentification".equals(fieldName)) {
      instance.setAuthenticationKey(jsonParser.getValueAsString((String) null));
    } else if ("identifiantAyantDroitConnecte".equals(fieldName)) {
      instance.setBeneficiaryId(jsonParser.getValueAsString((String) null));
    } else {
      // Any key other than the two credential keys goes to the parent mapper, which fills the
      // fields declared in GenericRequest.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GenericAuthenticatedRequest<T> object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAuthenticationKey() != null) {
      jsonGenerator.writeStringField("cleAuthentification", object.getAuthenticationKey());
    }
    if (object.getBeneficiaryId() != null) {
      jsonGenerator.writeStringField("identifiantAyantDroitConnecte", object.getBeneficiaryId());
    }
    // Passing false stops the parent from opening a second object, so its keys follow
    // cleAuthentification and identifiantAyantDroitConnecte inside the same braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
