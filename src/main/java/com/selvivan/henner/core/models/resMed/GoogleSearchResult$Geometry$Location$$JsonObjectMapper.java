/*
 * Converts a latitude/longitude pair between JSON and GoogleSearchResult.Geometry.Location. parse
 * reads lat and lng as numbers and stores them as floats. serialize always writes both, so a
 * Location read without either key writes that key back as 0.0.
 */
package com.selvivan.henner.core.models.resMed;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GoogleSearchResult$Geometry$Location$$JsonObjectMapper extends JsonMapper<GoogleSearchResult.Geometry.Location> {
  @Override
  public GoogleSearchResult.Geometry.Location parse(JsonParser jp) throws IOException {
    GoogleSearchResult.Geometry.Location instance = new GoogleSearchResult.Geometry.Location();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // A JSON null location yields null here, so the Geometry keeps a null location.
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
  public void parseField(GoogleSearchResult.Geometry.Location instance, String fieldName, JsonParser jp) throws IOException {
    if ("lat".equals(fieldName)) {
      // getValueAsDouble gives 0.0 for values it cannot read as a number; the cast to float then
      // keeps about seven significant digits.
      instance.setLat((float) jp.getValueAsDouble());
    } else if ("lng".equals(fieldName)) {
      instance.setLng((float) jp.getValueAsDouble());
    }
  }

  @Override
  public void serialize(GoogleSearchResult.Geometry.Location object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // Primitive floats cannot be null, so both keys are written without a check.
    jgen.writeNumberField("lat", object.getLat());
    jgen.writeNumberField("lng", object.getLng());
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
