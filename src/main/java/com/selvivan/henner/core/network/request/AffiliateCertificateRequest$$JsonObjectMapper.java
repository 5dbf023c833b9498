/*
 * Converts AffiliateCertificateRequest to and from JSON with the Jackson streaming API.
 * languageCode maps to "editionCertificatAffiliation_codeLangue" and externalContractId to
 * "identifiantExterneContrat". parse walks the object's fields and passes each one to parseField,
 * and serialize writes only the fields that are not null.
 */
package com.selvivan.henner.core.network.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AffiliateCertificateRequest$$JsonObjectMapper extends JsonMapper<AffiliateCertificateRequest> {
  @Override
  public AffiliateCertificateRequest parse(JsonParser jsonParser) throws IOException {
    AffiliateCertificateRequest instance = new AffiliateCertificateRequest();
    // A fresh parser has no current token yet, so it is moved forward once. A parser already
    // positioned on a nested value is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as null, a string or an array, is skipped and gives null
    // rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a field name, steps onto its value and lets parseField take it. skipChildren
    // then throws away any object or array value that was not used, so unknown keys do not break
    // the loop.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AffiliateCertificateRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("editionCertificatAffiliation_codeLangue".equals(fieldName)) {
      instance.setLanguageCode(jsonParser.getValueAsString((String) null));
    } else if ("identifiantExterneContrat".equals(fieldName)) {
      instance.setExternalContractId(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(AffiliateCertificateRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getLanguageCode() != null) {
      jsonGenerator.writeStringField("editionCertificatAffiliation_codeLangue", object.getLanguageCode());
    }
    if (object.getExternalContractId() != null) {
      jsonGenerator.writeStringField("identifiantExterneContrat", object.getExternalContractId());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
