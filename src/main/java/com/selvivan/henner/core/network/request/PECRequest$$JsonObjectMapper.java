/*
 * Converts a PECRequest to and from a JSON object of six string keys plus a nested "document",
 * which the AttachedDocument mapper handles. parse requires an opening brace, then routes each key
 * through parseField's chain of name checks, and keys it does not know are skipped along with
 * their values. serialize writes each field only when it is non-null, in the same alphabetical
 * order the chain uses.
 */
package com.selvivan.henner.core.network.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.models.AttachedDocument;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PECRequest$$JsonObjectMapper extends JsonMapper<PECRequest> {
  /**
   * Resolved once when the class loads and used by both parse and serialize for the attachment.
   */
  private static final JsonMapper<AttachedDocument> ATTACHED_DOCUMENT_MAPPER = LoganSquare.mapperFor(AttachedDocument.class);

  @Override
  public PECRequest parse(JsonParser jp) throws IOException {
    PECRequest instance = new PECRequest();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      // Moves past a non-object value, such as an array, before returning null, so the caller's
      // parser ends on the close of that value.
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PECRequest instance, String fieldName, JsonParser jp) throws IOException {
    if ("civilite".equals(fieldName)) {
      // Text fields use getValueAsString with a null default, so a JSON null leaves the field
      // null.
      instance.setCivilite(jp.getValueAsString((String) null));
    }
    else if ("dateHospitalisation".equals(fieldName)) {
      instance.setDateHospitalisation(jp.getValueAsString((String) null));
    }
    else if ("document".equals(fieldName)) {
      instance.setDocument(ATTACHED_DOCUMENT_MAPPER.parse(jp));
    }
    else if ("emailTest".equals(fieldName)) {
      instance.setEmailTest(jp.getValueAsString((String) null));
    }
    else if ("message".equals(fieldName)) {
      instance.setMessage(jp.getValueAsString((String) null));
    }
    else if ("nom".equals(fieldName)) {
      instance.setNom(jp.getValueAsString((String) null));
    }
    else if ("prenom".equals(fieldName)) {
      instance.setPrenom(jp.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(PECRequest object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }

    // Each null field is dropped instead of written as a JSON null, so the output contains only
    // the keys that hold values.
    if (object.getCivilite() != null) {
      jgen.writeStringField("civilite", object.getCivilite());
    }

    if (object.getDateHospitalisation() != null) {
      jgen.writeStringField("dateHospitalisation", object.getDateHospitalisation());
    }

    if (object.getDocument() != null) {
      jgen.writeFieldName("document");
      // Passing true makes the attachment mapper open and close its own object right after the key
      // written just before.
      ATTACHED_DOCUMENT_MAPPER.serialize(object.getDocument(), jgen, true);
    }

    if (object.getEmailTest() != null) {
      jgen.writeStringField("emailTest", object.getEmailTest());
    }

    if (object.getMessage() != null) {
      jgen.writeStringField("message", object.getMessage());
    }

    if (object.getNom() != null) {
      jgen.writeStringField("nom", object.getNom());
    }

    if (object.getPrenom() != null) {
      jgen.writeStringField("prenom", object.getPrenom());
    }

    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
