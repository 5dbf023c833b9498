/*
 * Writes CheckAppWSAvailabilityRequest as a one-key JSON object, with "versionApplicationExterne"
 * holding the app version, and parses it back the same way.
 */
package com.selvivan.henner.core.network.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CheckAppWSAvailabilityRequest$$JsonObjectMapper extends JsonMapper<CheckAppWSAvailabilityRequest> {
  @Override
  public CheckAppWSAvailabilityRequest parse(JsonParser jsonParser) throws IOException {
    CheckAppWSAvailabilityRequest instance = new CheckAppWSAvailabilityRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // When the input is not an object, the mapper skips it and returns null. Callers must handle
    // that null instead of expecting an empty request.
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
  public void parseField(CheckAppWSAvailabilityRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("versionApplicationExterne".equals(fieldName)) {
      instance.setExternalAppVersion(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(CheckAppWSAvailabilityRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets another mapper put these fields inside an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null version leaves the body as {} when braces are written, because the only key is left
    // out.
    if (object.getExternalAppVersion() != null) {
      jsonGenerator.writeStringField("versionApplicationExterne", object.getExternalAppVersion());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
