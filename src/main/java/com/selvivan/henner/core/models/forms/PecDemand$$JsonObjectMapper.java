/*
 * Reads and writes a PecDemand as a JSON object. parse loops over the object's keys and passes
 * each value to parseField, which stores string values directly and hands beneficiaire and
 * etablissement to the Beneficiary and Establishment mappers. serialize writes the same keys in
 * alphabetical order and omits any null field, so a demand with nothing set becomes an empty
 * object.
 */
package com.selvivan.henner.core.models.forms;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.models.user.Beneficiary;

import java.io.IOException;

public final class PecDemand$$JsonObjectMapper extends JsonMapper<PecDemand> {
  /**
   * Both nested mappers are resolved once per class load and shared by every parse and serialize
   * call.
   */
  private static final JsonMapper<Beneficiary> COM_SELVIVAN_HENNER_CORE_MODELS_USER_BENEFICIARY__JSONOBJECTMAPPER = LoganSquare.mapperFor(Beneficiary.class);
  private static final JsonMapper<Establishment> COM_SELVIVAN_HENNER_CORE_MODELS_FORMS_ESTABLISHMENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Establishment.class);

  @Override
  public PecDemand parse(JsonParser jsonParser) throws IOException {
    PecDemand instance = new PecDemand();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A top-level value that is not an object returns null, so callers must handle a null demand.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Discards object or array values under unrecognised keys so the loop resumes at the next
      // key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PecDemand instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("beneficiaire".equals(fieldName)) {
      // The nested mapper consumes the whole beneficiaire object; a string or null value makes it
      // return null, leaving the field null.
      instance.setBeneficiary(COM_SELVIVAN_HENNER_CORE_MODELS_USER_BENEFICIARY__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("chambreParticuliere".equals(fieldName)) {
      // getValueAsString(null) keeps strings as they are, turns numbers and booleans into their
      // text (45.5 becomes "45.5") and gives null for a JSON null or a nested object.
      instance.setChambreParticuliere(jsonParser.getValueAsString(null));
    } else if ("codeRaisonAdmission".equals(fieldName)) {
      instance.setCodeRaisonAdmission(jsonParser.getValueAsString(null));
    } else if ("commentaire".equals(fieldName)) {
      instance.setCommentaire(jsonParser.getValueAsString(null));
    } else if ("dateDebutSejour".equals(fieldName)) {
      // The start date is kept as the raw string; no date parsing happens.
      instance.setDateDebutSejour(jsonParser.getValueAsString(null));
    } else if ("etablissement".equals(fieldName)) {
      instance.setEstablishment(COM_SELVIVAN_HENNER_CORE_MODELS_FORMS_ESTABLISHMENT__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("litAccompagnement".equals(fieldName)) {
      instance.setLitAccompagnement(jsonParser.getValueAsString(null));
    } else if ("prixChambreParticuliere".equals(fieldName)) {
      // Prices stay text with no numeric check, so "abc" is stored as readily as "120".
      instance.setPrixChambreParticuliere(jsonParser.getValueAsString(null));
    } else if ("prixLitAccompagnement".equals(fieldName)) {
      instance.setPrixLitAccompagnement(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(PecDemand object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getBeneficiary() != null) {
      // The key must be written before the nested call, which opens and closes its own object
      // because it is passed true.
      jsonGenerator.writeFieldName("beneficiaire");
      COM_SELVIVAN_HENNER_CORE_MODELS_USER_BENEFICIARY__JSONOBJECTMAPPER.serialize(object.getBeneficiary(), jsonGenerator, true);
    }
    if (object.getChambreParticuliere() != null) {
      jsonGenerator.writeStringField("chambreParticuliere", object.getChambreParticuliere());
    }
    if (object.getCodeRaisonAdmission() != null) {
      jsonGenerator.writeStringField("codeRaisonAdmission", object.getCodeRaisonAdmission());
    }
    if (object.getCommentaire() != null) {
      jsonGenerator.writeStringField("commentaire", object.getCommentaire());
    }
    if (object.getDateDebutSejour() != null) {
      jsonGenerator.writeStringField("dateDebutSejour", object.getDateDebutSejour());
    }
    if (object.getEstablishment() != null) {
      jsonGenerator.writeFieldName("etablissement");
      COM_SELVIVAN_HENNER_CORE_MODELS_FORMS_ESTABLISHMENT__JSONOBJECTMAPPER.serialize(object.getEstablishment(), jsonGenerator, true);
    }
    if (object.getLitAccompagnement() != null) {
      jsonGenerator.writeStringField("litAccompagnement", object.getLitAccompagnement());
    }
    if (object.getPrixChambreParticuliere() != null) {
      jsonGenerator.writeStringField("prixChambreParticuliere", object.getPrixChambreParticuliere());
    }
    if (object.getPrixLitAccompagnement() != null) {
      jsonGenerator.writeStringField("prixLitAccompagnement", object.getPrixLitAccompagnement());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
