/*
 * Reads and writes SocialWelfare as a flat JSON object of ten string fields whose JSON keys equal
 * the Java field names. parse creates an empty instance, walks the fields in whatever order they
 * arrive and sends each one to parseField. serialize writes each non-null field in a fixed order.
 * A null field is left out rather than written as a JSON null; parsing the output restores it as
 * null only because a fresh instance starts with every field null.
 */
package com.selvivan.henner.core.models.user;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SocialWelfare$$JsonObjectMapper extends JsonMapper<SocialWelfare> {
  @Override
  public SocialWelfare parse(JsonParser jsonParser) throws IOException {
    // Created before the token checks, so for non-object input it is discarded and null is
    // returned.
    SocialWelfare instance = new SocialWelfare();
    // A null current token means the parser has not been advanced yet, as with a fresh parser, and
    // stepping once brings it to the first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a field name: the name is read, the parser steps to its value, and after
    // parseField the value's children are skipped, so the loop resumes on the next name or the
    // closing brace.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SocialWelfare instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Names are matched exactly and case-sensitively; a name that matches no branch is ignored,
    // and parse skips its value. getValueAsString(null) turns a JSON null into a null field.
    if ("codeEtatTeletransmission".equals(fieldName)) {
      instance.setCodeEtatTeletransmission(jsonParser.getValueAsString(null));
    } else if ("codeMotifRefusTeletransmission".equals(fieldName)) {
      instance.setCodeMotifRefusTeletransmission(jsonParser.getValueAsString(null));
    } else if ("codeStatut".equals(fieldName)) {
      instance.setCodeStatut(jsonParser.getValueAsString(null));
    } else if ("codeTypeDernierMouvementTeletransmission".equals(fieldName)) {
      instance.setCodeTypeDernierMouvementTeletransmission(jsonParser.getValueAsString(null));
    } else if ("libelleEtatTeletransmission".equals(fieldName)) {
      instance.setLibelleEtatTeletransmission(jsonParser.getValueAsString(null));
    } else if ("libelleMotifRefusTeletransmission".equals(fieldName)) {
      instance.setLibelleMotifRefusTeletransmission(jsonParser.getValueAsString(null));
    } else if ("libelleStatut".equals(fieldName)) {
      instance.setLibelleStatut(jsonParser.getValueAsString(null));
    } else if ("libelleTypeDernierMouvementTeletransmission".equals(fieldName)) {
      instance.setLibelleTypeDernierMouvementTeletransmission(jsonParser.getValueAsString(null));
    } else if ("nni".equals(fieldName)) {
      instance.setNni(jsonParser.getValueAsString(null));
    } else if ("organismeAffiliation".equals(fieldName)) {
      instance.setOrganismeAffiliation(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(SocialWelfare object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false, only the fields are written, so they can be embedded in an object a caller has
    // already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getCodeEtatTeletransmission() != null) {
      jsonGenerator.writeStringField("codeEtatTeletransmission", object.getCodeEtatTeletransmission());
    }

    if (object.getCodeMotifRefusTeletransmission() != null) {
      jsonGenerator.writeStringField("codeMotifRefusTeletransmission", object.getCodeMotifRefusTeletransmission());
    }

    if (object.getCodeStatut() != null) {
      jsonGenerator.writeStringField("codeStatut", object.getCodeStatut());
    }

    if (object.getCodeTypeDernierMouvementTeletransmission() != null) {
      jsonGenerator.writeStringField("codeTypeDernierMouvementTeletransmission", object.getCodeTypeDernierMouvementTeletransmission());
    }

    if (object.getLibelleEtatTeletransmission() != null) {
      jsonGenerator.writeStringField("libelleEtatTeletransmission", object.getLibelleEtatTeletransmission());
    }

    if (object.getLibelleMotifRefusTeletransmission() != null) {
      jsonGenerator.writeStringField("libelleMotifRefusTeletransmission", object.getLibelleMotifRefusTeletransmission());
    }

    if (object.getLibelleStatut() != null) {
      jsonGenerator.writeStringField("libelleStatut", object.getLibelleStatut());
    }

    if (object.getLibelleTypeDernierMouvementTeletransmission() != null) {
      jsonGenerator.writeStringField("libelleTypeDernierMouvementTeletransmission", object.getLibelleTypeDernierMouvementTeletransmission());
    }

    if (object.getNni() != null) {
      jsonGenerator.writeStringField("nni", object.getNni());
    }

    if (object.getOrganismeAffiliation() != null) {
      jsonGenerator.writeStringField("organismeAffiliation", object.getOrganismeAffiliation());
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
