/*
 * Reads and writes NetworkCareCoordinates as one flat JSON object. The three numeric keys are
 * handled here, and every other key is handed to the PostalAndMobileDetails mapper, so parent and
 * child fields share one object in both directions. parse walks the keys as the other mappers do,
 * and serialize writes the three numbers first and then the parent fields.
 */
package com.selvivan.henner.core.models.networkCare;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.models.user.PostalAndMobileDetails;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class NetworkCareCoordinates$$JsonObjectMapper extends JsonMapper<NetworkCareCoordinates> {
  private static final JsonMapper<PostalAndMobileDetails> parentObjectMapper = LoganSquare.mapperFor(PostalAndMobileDetails.class);

  @Override
  public NetworkCareCoordinates parse(JsonParser jsonParser) throws IOException {
    NetworkCareCoordinates instance = new NetworkCareCoordinates();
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
  public void parseField(NetworkCareCoordinates instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("distanceEnKm".equals(fieldName)) {
      // getValueAsDouble returns 0.0 for a JSON null, so a null distance reads as 0 km.
      instance.setDistanceKm(jsonParser.getValueAsDouble());
    } else if ("latitude".equals(fieldName)) {
      instance.setLatitude(jsonParser.getValueAsDouble());
    } else if ("longitude".equals(fieldName)) {
      instance.setLongitude(jsonParser.getValueAsDouble());
    } else {
      // Any unmatched key goes to the parent mapper, which fills the inherited fields on this same
      // instance.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(NetworkCareCoordinates object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Primitive doubles are written on every call, even when they are 0.0.
    jsonGenerator.writeNumberField("distanceEnKm", object.getDistanceKm());
    jsonGenerator.writeNumberField("latitude", object.getLatitude());
    jsonGenerator.writeNumberField("longitude", object.getLongitude());

    // Passing false stops the parent mapper from opening or closing an object, so its fields land
    // inside the one already started here.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
