/*
 * Maps DocumentRequest to and from a JSON object that holds the document id under
 * "identifiantDocument".
 */
package com.selvivan.henner.core.network.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DocumentRequest$$JsonObjectMapper extends JsonMapper<DocumentRequest> {
  @Override
  public DocumentRequest parse(JsonParser jsonParser) throws IOException {
    DocumentRequest instance = new DocumentRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // For {"identifiantDocument":"7","x":[1]}, the loop sets the id to 7. parseField then ignores
    // x, skipChildren steps over its array, and the closing brace ends the loop.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DocumentRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("identifiantDocument".equals(fieldName)) {
      instance.setDocumentId(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(DocumentRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The id is written only when it is not null, so the key is absent rather than null when no
    // document is set.
    if (object.getDocumentId() != null) {
      jsonGenerator.writeStringField("identifiantDocument", object.getDocumentId());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
