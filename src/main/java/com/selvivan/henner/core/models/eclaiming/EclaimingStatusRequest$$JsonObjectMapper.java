/*
 * Reads and writes EclaimingStatusRequest for LoganSquare, mapping the JSON key codeStatut to
 * statusCode.
 */
package com.selvivan.henner.core.models.eclaiming;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class EclaimingStatusRequest$$JsonObjectMapper extends JsonMapper<EclaimingStatusRequest> {
  @Override
  public EclaimingStatusRequest parse(JsonParser jsonParser) throws IOException {
    EclaimingStatusRequest instance = new EclaimingStatusRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object (null, an array or a scalar) is skipped and gives null rather
    // than an empty request.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key, steps to its value and lets parseField take it. It then skips the
    // value's children, so unknown nested objects or arrays are passed over whole.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(EclaimingStatusRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("codeStatut".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null or for a value it cannot turn into text.
      instance.setStatusCode(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(EclaimingStatusRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null status is left out and gives {}; status X gives {"codeStatut":"X"}.
    if (object.getStatusCode() != null) {
      jsonGenerator.writeStringField("codeStatut", object.getStatusCode());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
