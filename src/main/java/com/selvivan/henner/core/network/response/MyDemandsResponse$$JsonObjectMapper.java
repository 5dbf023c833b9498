/*
 * Reads and writes MyDemandsResponse as a JSON object whose only mapped key,
 * delaiTraitementEnJours, fills the nullable processingDelayDays. parse ignores every other key,
 * and serialize leaves the key out when the value is null.
 */
package com.selvivan.henner.core.network.response;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class MyDemandsResponse$$JsonObjectMapper extends JsonMapper<MyDemandsResponse> {
  @Override
  public MyDemandsResponse parse(JsonParser jsonParser) throws IOException {
    MyDemandsResponse instance = new MyDemandsResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
        jsonParser.skipChildren();
        // A non-object value, JSON null included, returns null instead of an empty response.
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
  public void parseField(MyDemandsResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("delaiTraitementEnJours".equals(fieldName)) {
      // An explicit null stays null; otherwise getValueAsInt converts the value, so 3 and "3" both
      // give 3 and non-numeric text gives 0.
      instance.setProcessingDelayDays(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt()));
    }
  }

  @Override
  public void serialize(MyDemandsResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
        jsonGenerator.writeStartObject();
    }
    // Null and absent values are both left out of the output.
    if (object.getProcessingDelayDays() != null) {
      jsonGenerator.writeNumberField("delaiTraitementEnJours", object.getProcessingDelayDays().intValue());
    }
    if (writeStartAndEnd) {
        jsonGenerator.writeEndObject();
    }
  }
}
