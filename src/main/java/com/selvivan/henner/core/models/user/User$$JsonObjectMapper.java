/*
 * Reads and writes User as a flat JSON object. Six string fields use keys equal to their Java
 * names, while the transmission mode travels under the key codeModeTransmissionMotDePasse and
 * passes through the TransmissionMode converter in both directions. Unknown keys are skipped, and
 * null string fields are left out of the output.
 */
package com.selvivan.henner.core.models.user;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class User$$JsonObjectMapper extends JsonMapper<User> {
  /**
   * One converter instance serves every parse and write of this mapper; the converter class holds
   * no fields, so sharing it carries no state between calls.
   */
  protected static final TransmissionMode.TransmissionModeConverter COM_SELVIVAN_HENNER_CORE_MODELS_USER_TRANSMISSIONMODE_ENUMCONVERTER = new TransmissionMode.TransmissionModeConverter();

  @Override
  public User parse(JsonParser jsonParser) throws IOException {
    User instance = new User();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Returned when the input is not an object, for example a JSON null, after skipping any
      // array or object it held.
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
  public void parseField(User instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("codeModeTransmissionMotDePasse".equals(fieldName)) {
      // The converter reads the value and maps it to a constant. A code outside COU, SMS and MAI
      // sets the mode to null rather than failing.
      instance.setTransmissionMode(COM_SELVIVAN_HENNER_CORE_MODELS_USER_TRANSMISSIONMODE_ENUMCONVERTER.parse(jsonParser));
    } else if ("courriel".equals(fieldName)) {
      instance.setCourriel(jsonParser.getValueAsString(null));
    } else if ("dateNaissance".equals(fieldName)) {
      instance.setDateNaissance(jsonParser.getValueAsString(null));
    } else if ("identifiant".equals(fieldName)) {
      instance.setIdentifiant(jsonParser.getValueAsString(null));
    } else if ("motDePasse".equals(fieldName)) {
      instance.setMotDePasse(jsonParser.getValueAsString(null));
    } else if ("nom".equals(fieldName)) {
      instance.setNom(jsonParser.getValueAsString(null));
    } else if ("prenom".equals(fieldName)) {
      instance.setPrenom(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(User object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Written first and handed to the converter together with the key name, so the converter
    // decides how the key and value appear. formatTransmissionMode turns a null mode into a null
    // string.
    COM_SELVIVAN_HENNER_CORE_MODELS_USER_TRANSMISSIONMODE_ENUMCONVERTER.serialize(object.getTransmissionMode(), "codeModeTransmissionMotDePasse", true, jsonGenerator);
    // Each remaining string is written only when it is non-null, so to a reader an absent value
    // and a missing key look the same.
    if (object.getCourriel() != null) {
      jsonGenerator.writeStringField("courriel", object.getCourriel());
    }

    if (object.getDateNaissance() != null) {
      jsonGenerator.writeStringField("dateNaissance", object.getDateNaissance());
    }

    if (object.getIdentifiant() != null) {
      jsonGenerator.writeStringField("identifiant", object.getIdentifiant());
    }

    if (object.getMotDePasse() != null) {
      jsonGenerator.writeStringField("motDePasse", object.getMotDePasse());
    }

    if (object.getNom() != null) {
      jsonGenerator.writeStringField("nom", object.getNom());
    }

    if (object.getPrenom() != null) {
      jsonGenerator.writeStringField("prenom", object.getPrenom());
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
