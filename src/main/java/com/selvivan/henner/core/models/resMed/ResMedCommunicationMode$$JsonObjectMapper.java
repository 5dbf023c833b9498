/*
 * Reads and writes ResMedCommunicationMode as JSON with the LoganSquare mapper API. parse expects
 * a single object and passes each field to parseField, which keeps only libelle and valeur as
 * strings and ignores other keys. serialize writes each of the two only when it is non-null,
 * inside start and end markers unless the caller opts out.
 */
package com.selvivan.henner.core.models.resMed;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ResMedCommunicationMode$$JsonObjectMapper extends JsonMapper<ResMedCommunicationMode> {
  @Override
  public ResMedCommunicationMode parse(JsonParser jp) throws IOException {
    ResMedCommunicationMode instance = new ResMedCommunicationMode();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // A null or non-object value yields null instead of an empty instance.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Moves past the object or array value of an ignored key, so the parser stays on this
      // object's level.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ResMedCommunicationMode instance, String fieldName, JsonParser jp) throws IOException {
    if ("libelle".equals(fieldName)) {
      // Null, object and array values give null; a number such as 3 is stored as the text "3".
      instance.setLibelle(jp.getValueAsString((String) null));
    } else if ("valeur".equals(fieldName)) {
      instance.setValeur(jp.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(ResMedCommunicationMode object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    // When false, the fields go into an object the caller has already started.
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // A null field is left out of the output and is not written as JSON null.
    if (object.getLibelle() != null) {
      jgen.writeStringField("libelle", object.getLibelle());
    }
    if (object.getValeur() != null) {
      jgen.writeStringField("valeur", object.getValeur());
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
