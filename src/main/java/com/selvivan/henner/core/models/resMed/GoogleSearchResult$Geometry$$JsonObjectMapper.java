/*
 * Reads and writes the geometry part of a search result, whose only field is location. parse uses
 * the same loop as the result mapper: it reads each field name, moves onto the value, lets
 * parseField pass location to the Location mapper, and skips the values of other keys. serialize
 * writes location only when it is set.
 */
package com.selvivan.henner.core.models.resMed;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GoogleSearchResult$Geometry$$JsonObjectMapper extends JsonMapper<GoogleSearchResult.Geometry> {
  /**
   * Shared by every Geometry parse and serialize.
   */
  private static final JsonMapper<GoogleSearchResult.Geometry.Location> LOCATION_MAPPER = LoganSquare.mapperFor(GoogleSearchResult.Geometry.Location.class);
  

  @Override
  public GoogleSearchResult.Geometry parse(JsonParser jp) throws IOException {
    GoogleSearchResult.Geometry instance = new GoogleSearchResult.Geometry();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    // An empty object {} ends the loop at once and returns a Geometry with a null location.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Skips an unknown key's nested object so its inner fields are not read as this object's
      // fields.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GoogleSearchResult.Geometry instance, String fieldName, JsonParser jp) throws IOException {
    if ("location".equals(fieldName)) {
      instance.setLocation(LOCATION_MAPPER.parse(jp));
    }
  }

  @Override
  public void serialize(GoogleSearchResult.Geometry object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    // When false, only the location field is written, into an object the caller has already
    // opened.
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.getLocation() != null) {
      jgen.writeFieldName("location");
      LOCATION_MAPPER.serialize(object.getLocation(), jgen, true);
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
