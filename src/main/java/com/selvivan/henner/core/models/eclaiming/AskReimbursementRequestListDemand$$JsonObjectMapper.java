/*
 * Reads and writes AskReimbursementRequestListDemand as a JSON object whose only recognised key,
 * "demandeRemboursement", carries an EclaimingRequest handled by that type's mapper. Other keys
 * are skipped on read. serialize always calls the nested mapper with writeStartAndEnd true, so the
 * request is written as its own braced object.
 */
package com.selvivan.henner.core.models.eclaiming;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class AskReimbursementRequestListDemand$$JsonObjectMapper extends JsonMapper<AskReimbursementRequestListDemand> {
  private static final JsonMapper<EclaimingRequest> OLD_ECLAIMING_REQUEST_MAPPER = LoganSquare.mapperFor(EclaimingRequest.class);

  @Override
  public AskReimbursementRequestListDemand parse(JsonParser jsonParser) throws IOException {
    AskReimbursementRequestListDemand instance = new AskReimbursementRequestListDemand();
    // A parser that has not yet been advanced has no current token, so it is moved once to reach
    // the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key to its value, which is where parseField expects the parser to be.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AskReimbursementRequestListDemand instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("demandeRemboursement".equals(fieldName)) {
      instance.setReimbursementRequest(OLD_ECLAIMING_REQUEST_MAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(AskReimbursementRequestListDemand object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // A null request writes no key at all rather than a JSON null.
    if (object.getReimbursementRequest() != null) {
      jsonGenerator.writeFieldName("demandeRemboursement");
      OLD_ECLAIMING_REQUEST_MAPPER.serialize(object.getReimbursementRequest(), jsonGenerator, true);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
