/*
 * Converts an AppWSAvailabilityResponse to and from JSON with the keys "estCompatible",
 * "messageAlerte" and "urlTelechargement". parse advances to the first token if needed and rejects
 * input that is not an object by returning null. It then loops over the keys, calling parseField
 * and skipping any unread object or array. serialize always writes the compatibility boolean and
 * writes each string only when it is non-null.
 */
package com.selvivan.henner.core.network.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AppWSAvailabilityResponse$$JsonObjectMapper extends JsonMapper<AppWSAvailabilityResponse> {

  @Override
  public AppWSAvailabilityResponse parse(JsonParser jsonParser) throws IOException {
    AppWSAvailabilityResponse instance = new AppWSAvailabilityResponse();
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
      // Needed for unknown keys whose values are objects or arrays. Without it, the next nextToken
      // would step inside that value and treat its keys as top-level ones.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AppWSAvailabilityResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("estCompatible".equals(fieldName)) {
      // If the "estCompatible" key is missing, compatible keeps its default of false.
      instance.setCompatible(jsonParser.getValueAsBoolean());
    }
    else if ("messageAlerte".equals(fieldName)) {
      instance.setAlertMessage(jsonParser.getValueAsString((String) null));
    }
    else if ("urlTelechargement".equals(fieldName)) {
      instance.setDownloadUrl(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(AppWSAvailabilityResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    jsonGenerator.writeBooleanField("estCompatible", object.isCompatible());

    if (object.getAlertMessage() != null) {
      jsonGenerator.writeStringField("messageAlerte", object.getAlertMessage());
    }

    if (object.getDownloadUrl() != null) {
      jsonGenerator.writeStringField("urlTelechargement", object.getDownloadUrl());
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
