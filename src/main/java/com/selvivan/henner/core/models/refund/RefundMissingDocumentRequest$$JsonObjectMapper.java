/*
 * Maps RefundMissingDocumentRequest to and from a JSON object with the single string field
 * "pieceJustificativeManquante". parse reads that field through parseField. serialize omits it
 * when the value is null.
 */
package com.selvivan.henner.core.models.refund;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class RefundMissingDocumentRequest$$JsonObjectMapper extends JsonMapper<RefundMissingDocumentRequest> {
  @Override
  public RefundMissingDocumentRequest parse(JsonParser jsonParser) throws IOException {
    RefundMissingDocumentRequest instance = new RefundMissingDocumentRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or any non-object value yields null rather than an empty request.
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
  public void parseField(RefundMissingDocumentRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    // A JSON null, object or array value stores null, replacing the field's initial value. Other
    // field names are ignored here, and parse skips their nested values.
    if ("pieceJustificativeManquante".equals(fieldName)) {
      instance.setMissingDocument(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(RefundMissingDocumentRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false, only the field is written, for a caller that has already opened the enclosing
    // object.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getMissingDocument() != null) {
      jsonGenerator.writeStringField("pieceJustificativeManquante", object.getMissingDocument());
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
