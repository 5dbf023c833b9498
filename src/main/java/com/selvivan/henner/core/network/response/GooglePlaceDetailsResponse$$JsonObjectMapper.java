/*
 * Converts a place-details JSON object with a "result" and a "status" key to and from
 * GooglePlaceDetailsResponse, for any result type T. The constructor gets the mapper for T from
 * the type argument, and parse and serialize use it for the "result" value. The "status" value is
 * handled as plain text.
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

public final class GooglePlaceDetailsResponse$$JsonObjectMapper<T> extends JsonMapper<GooglePlaceDetailsResponse<T>> {
  /**
   * This mapper converts the "result" value and is fixed for the mapper's lifetime by the type
   * argument given at construction.
   */
  private final JsonMapper<T> typeJsonMapper;

  /**
   * The mapper registers itself in the shared converter map before it looks up T's mapper. A
   * lookup of this same parameterized type through that map can therefore find this instance
   * instead of building another one.
   */
  public GooglePlaceDetailsResponse$$JsonObjectMapper(ParameterizedType type, ParameterizedType typeArgument1, SimpleArrayMap<ParameterizedType, JsonMapper> parentTypeConverters) {
    parentTypeConverters.put(type, this);
    typeJsonMapper = LoganSquare.mapperFor(typeArgument1, parentTypeConverters);
  }

  @Override
  public GooglePlaceDetailsResponse<T> parse(JsonParser jsonParser) throws IOException {
    GooglePlaceDetailsResponse<T> instance = new GooglePlaceDetailsResponse<T>();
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
  public void parseField(GooglePlaceDetailsResponse<T> instance, String fieldName, JsonParser jsonParser) throws IOException {
    // "result" may be any JSON shape that T's mapper accepts. A result that is not an object,
    // parsed by an object mapper, comes back as null.
    if ("result".equals(fieldName)) {
      instance.setResult(typeJsonMapper.parse(jsonParser));
    } else if ("status".equals(fieldName)) {
      // A JSON null or a structured value gives a null status, while a number or a boolean is
      // turned into its text.
      instance.setStatus(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(GooglePlaceDetailsResponse<T> object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out of the output, so an empty response is written as {}.
    if (object.getResult() != null) {
      jsonGenerator.writeFieldName("result");
      typeJsonMapper.serialize(object.getResult(), jsonGenerator, true);
    }
    if (object.getStatus() != null) {
      jsonGenerator.writeStringField("status", object.getStatus());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
