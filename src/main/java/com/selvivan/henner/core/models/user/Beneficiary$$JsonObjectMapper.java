/*
 * Converts Beneficiary objects to and from JSON through LoganSquare's JsonMapper contract, on top
 * of Jackson's streaming parser and generator. parse walks one JSON object token by token and
 * hands each property name to parseField. parseField matches the exact name and sends the value to
 * a setter, a type converter or a nested mapper; it ignores names it does not know. serialize
 * writes the same property names back, leaving out null strings and null nested objects while
 * always writing the three boolean flags. The converters and nested mappers live in static fields,
 * created once when the class loads and shared by every call.
 */
package com.selvivan.henner.core.models.user;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.utils.converters.LocalDateTimeConverter;
import com.selvivan.henner.core.models.contract.Contract;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Beneficiary$$JsonObjectMapper extends JsonMapper<Beneficiary> {
  /**
   * Turns the codeLienParente value into a BeneficiaryRelationship when parsing and back again
   * when serializing; one instance serves all calls.
   */
  protected final static BeneficiaryRelationship.BeneficiaryRelationshipConverter COM_SELVIVAN_HENNER_CORE_MODELS_USER_RELATIONSHIP_ENUMCONVERTER = new BeneficiaryRelationship.BeneficiaryRelationshipConverter();
  /**
   * One shared LocalDateTimeConverter handles all six date properties, both when reading and when
   * writing.
   */
  protected final static LocalDateTimeConverter COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATETIMECONVERTER = new LocalDateTimeConverter();
  /**
   * The nested mappers are looked up from LoganSquare when this class initialises, so parsing a
   * Beneficiary reuses them instead of looking them up for each field.
   */
  private final static JsonMapper<BankAccountDetails> COM_SELVIVAN_HENNER_CORE_MODELS_USER_BANKACCOUNTDETAILS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BankAccountDetails.class);
  private final static JsonMapper<SocialWelfare> COM_SELVIVAN_HENNER_CORE_MODELS_USER_SOCIALWELFARE__JSONOBJECTMAPPER = LoganSquare.mapperFor(SocialWelfare.class);
  private final static JsonMapper<Contract> COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_CONTRACT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Contract.class);
  private final static JsonMapper<CountTransmissionMode> COM_SELVIVAN_HENNER_CORE_MODELS_USER_COUNTTRANSMISSIONMODE__JSONOBJECTMAPPER = LoganSquare.mapperFor(CountTransmissionMode.class);
  private final static JsonMapper<PostalAndMobileDetails> COM_SELVIVAN_HENNER_CORE_MODELS_USER_POSTALANDMOBILEDETAILS__JSONOBJECTMAPPER = LoganSquare.mapperFor(PostalAndMobileDetails.class);

  @Override
  public Beneficiary parse(JsonParser jsonParser) throws IOException {
    // The instance is created before the token check, so on the null-return path below it is
    // simply discarded.
    Beneficiary instance = new Beneficiary();
    // A freshly created parser has no current token yet, so it is advanced once. A parser already
    // positioned by an enclosing mapper keeps its token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, including JSON null, a string or an array, is skipped whole
    // and yields null rather than an empty Beneficiary.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token, and reading stops at the END_OBJECT that closes this
    // object.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the property name onto its value, so parseField always sees the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField did not consume a nested object or array, for example an unknown
      // "extra":{"a":1}, this skips it so the next nextToken lands on the following property name.
      // After a value that was handled, there is nothing left to skip.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Beneficiary instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Names must match exactly, including case, and an unknown name leaves the instance untouched.
    // Each getValueAsString(null) stores null when the value is JSON null or an object or array
    // rather than a scalar.
    if ("codeCivilite".equals(fieldName)) {
      instance.setCodeCivilite(jsonParser.getValueAsString(null));
    } else if ("codeEtatTeletransmission".equals(fieldName)) {
      instance.setCodeEtatTeletransmission(jsonParser.getValueAsString(null));
    } else if ("codeLienParente".equals(fieldName)) {
      instance.setCodeLienParente(COM_SELVIVAN_HENNER_CORE_MODELS_USER_RELATIONSHIP_ENUMCONVERTER.parse(jsonParser));
    } else if ("contracts".equals(fieldName)) {
      // Only a JSON array is read element by element; any other value, including null, falls to
      // the else branch.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Contract> collection1 = new ArrayList<Contract>();
        // Each element is parsed by the Contract mapper while the parser sits on that element's
        // first token, and each result is added as it comes back, in array order.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Contract instance1 = COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_CONTRACT__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(instance1);
        }
        instance.setContracts(collection1);
      } else {
        // A value that is not an array clears contracts to null, replacing any list set earlier
        // rather than keeping it.
        instance.setContracts((List<Contract>) null);
      }
    } else if ("contratComplementaire".equals(fieldName)) {
      // Booleans go through getValueAsBoolean, so JSON null, or a value that cannot be read as a
      // boolean, becomes false.
      instance.setContratComplementaire(jsonParser.getValueAsBoolean());
    } else if ("contratSurcomplementaire".equals(fieldName)) {
      instance.setContratSurcomplementaire(jsonParser.getValueAsBoolean());
    } else if ("coordonneesBancaires".equals(fieldName)) {
      // Nested objects are handed to their own mappers with the parser on the object's opening
      // token.
      instance.setCoordonneesBancaires(COM_SELVIVAN_HENNER_CORE_MODELS_USER_BANKACCOUNTDETAILS__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("coordonneesPostalesEtMobiles".equals(fieldName)) {
      instance.setCoordonneesPostalesEtMobiles(COM_SELVIVAN_HENNER_CORE_MODELS_USER_POSTALANDMOBILEDETAILS__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("dateDebutCouvertureComplementaire".equals(fieldName)) {
      // Date values are handed to the shared LocalDateTimeConverter, and the LocalDateTime it
      // produces is stored as is.
      instance.setDateDebutCouvertureComplementaire(COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATETIMECONVERTER.parse(jsonParser));
    } else if ("dateDebutCouvertureSurcomplementaire".equals(fieldName)) {
      instance.setDateDebutCouvertureSurcomplementaire(COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATETIMECONVERTER.parse(jsonParser));
    } else if ("dateExpiration".equals(fieldName)) {
      instance.setDateExpiration(COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATETIMECONVERTER.parse(jsonParser));
    } else if ("dateFinCouvertureComplementaire".equals(fieldName)) {
      instance.setDateFinCouvertureComplementaire(COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATETIMECONVERTER.parse(jsonParser));
    } else if ("dateFinCouvertureSurcomplementaire".equals(fieldName)) {
      instance.setDateFinCouvertureSurcomplementaire(COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATETIMECONVERTER.parse(jsonParser));
    } else if ("dateNaissance".equals(fieldName)) {
      instance.setDateNaissance(COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATETIMECONVERTER.parse(jsonParser));
    } else if ("donneesSecuriteSociale".equals(fieldName)) {
      instance.setDonneesSecuriteSociale(COM_SELVIVAN_HENNER_CORE_MODELS_USER_SOCIALWELFARE__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("droitTPH".equals(fieldName)) {
      instance.setDroitTPH(jsonParser.getValueAsBoolean());
    } else if ("email".equals(fieldName)) {
      instance.setEmail(jsonParser.getValueAsString(null));
    } else if ("enteteLibellePaysResidenceOuExpatriation".equals(fieldName)) {
      instance.setEnteteLibellePaysResidenceOuExpatriation(jsonParser.getValueAsString(null));
    } else if ("identifiant".equals(fieldName)) {
      instance.setIdentifiant(jsonParser.getValueAsString(null));
    } else if ("libelleCivilite".equals(fieldName)) {
      instance.setLibelleCivilite(jsonParser.getValueAsString(null));
    } else if ("libelleEtatTeletransmission".equals(fieldName)) {
      instance.setLibelleEtatTeletransmission(jsonParser.getValueAsString(null));
    } else if ("libellePaysOrigine".equals(fieldName)) {
      instance.setLibellePaysOrigine(jsonParser.getValueAsString(null));
    } else if ("libellePaysResidence".equals(fieldName)) {
      instance.setLibellePaysResidence(jsonParser.getValueAsString(null));
    } else if ("libellePaysResidenceOuExpatriation".equals(fieldName)) {
      instance.setLibellePaysResidenceOuExpatriation(jsonParser.getValueAsString(null));
    } else if ("modesReceptionDecomptes".equals(fieldName)) {
      instance.setModesReceptionDecomptes(COM_SELVIVAN_HENNER_CORE_MODELS_USER_COUNTTRANSMISSIONMODE__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("nni".equals(fieldName)) {
      instance.setNni(jsonParser.getValueAsString(null));
    } else if ("nom".equals(fieldName)) {
      instance.setNom(jsonParser.getValueAsString(null));
    } else if ("nomPrenomConcatene".equals(fieldName)) {
      instance.setNomPrenomConcatene(jsonParser.getValueAsString(null));
    } else if ("prenom".equals(fieldName)) {
      instance.setPrenom(jsonParser.getValueAsString(null));
    } else if ("telephone".equals(fieldName)) {
      instance.setTelephone(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(Beneficiary object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false, the caller has already opened the enclosing object, and only
    // this object's properties are written into it, without braces.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null string properties are left out entirely rather than written as JSON null. Parsing them
    // back leaves the field null either way.
    if (object.getCodeCivilite() != null) {
      jsonGenerator.writeStringField("codeCivilite", object.getCodeCivilite());
    }
    if (object.getCodeEtatTeletransmission() != null) {
      jsonGenerator.writeStringField("codeEtatTeletransmission", object.getCodeEtatTeletransmission());
    }
    // The converter receives the field name and true, so it writes the name itself along with the
    // value.
    COM_SELVIVAN_HENNER_CORE_MODELS_USER_RELATIONSHIP_ENUMCONVERTER.serialize(object.getCodeLienParente(), "codeLienParente", true, jsonGenerator);
    List<Contract> lista = object.getContracts();
    // A null list leaves the property out, while an empty list is written as [].
    if (lista != null) {
      jsonGenerator.writeFieldName("contracts");
      jsonGenerator.writeStartArray();
      for (Contract contract : lista) {
        // Null entries are dropped, so a list [c1, null, c2] is written as an array of two objects
        // and parses back with two elements.
        if (contract != null) {
          COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_CONTRACT__JSONOBJECTMAPPER.serialize(contract, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Primitive flags are always written, so a default false still appears in the output.
    jsonGenerator.writeBooleanField("contratComplementaire", object.isContratComplementaire());
    jsonGenerator.writeBooleanField("contratSurcomplementaire", object.isContratSurcomplementaire());
    if (object.getCoordonneesBancaires() != null) {
      // The name is written here, and the nested mapper is called with true so that it opens and
      // closes the nested object itself.
      jsonGenerator.writeFieldName("coordonneesBancaires");
      COM_SELVIVAN_HENNER_CORE_MODELS_USER_BANKACCOUNTDETAILS__JSONOBJECTMAPPER.serialize(object.getCoordonneesBancaires(), jsonGenerator, true);
    }
    if (object.getCoordonneesPostalesEtMobiles() != null) {
      jsonGenerator.writeFieldName("coordonneesPostalesEtMobiles");
      COM_SELVIVAN_HENNER_CORE_MODELS_USER_POSTALANDMOBILEDETAILS__JSONOBJECTMAPPER.serialize(object.getCoordonneesPostalesEtMobiles(), jsonGenerator, true);
    }
    // Each date goes through the shared converter in the same way as codeLienParente, with the
    // converter writing the field name.
    COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATETIMECONVERTER.serialize(object.getDateDebutCouvertureComplementaire(), "dateDebutCouvertureComplementaire", true, jsonGenerator);
    COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATETIMECONVERTER.serialize(object.getDateDebutCouvertureSurcomplementaire(), "dateDebutCouvertureSurcomplementaire", true, jsonGenerator);
    COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATETIMECONVERTER.serialize(object.getDateExpiration(), "dateExpiration", true, jsonGenerator);
    COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATETIMECONVERTER.serialize(object.getDateFinCouvertureComplementaire(), "dateFinCouvertureComplementaire", true, jsonGenerator);
    COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATETIMECONVERTER.serialize(object.getDateFinCouvertureSurcomplementaire(), "dateFinCouvertureSurcomplementaire", true, jsonGenerator);
    COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATETIMECONVERTER.serialize(object.getDateNaissance(), "dateNaissance", true, jsonGenerator);
    if (object.getDonneesSecuriteSociale() != null) {
      jsonGenerator.writeFieldName("donneesSecuriteSociale");
      COM_SELVIVAN_HENNER_CORE_MODELS_USER_SOCIALWELFARE__JSONOBJECTMAPPER.serialize(object.getDonneesSecuriteSociale(), jsonGenerator, true);
    }
    jsonGenerator.writeBooleanField("droitTPH", object.isDroitTPH());
    if (object.getEmail() != null) {
      jsonGenerator.writeStringField("email", object.getEmail());
    }
    if (object.getEnteteLibellePaysResidenceOuExpatriation() != null) {
      jsonGenerator.writeStringField("enteteLibellePaysResidenceOuExpatriation", object.getEnteteLibellePaysResidenceOuExpatriation());
    }
    if (object.getIdentifiant() != null) {
      jsonGenerator.writeStringField("identifiant", object.getIdentifiant());
    }
    if (object.getLibelleCivilite() != null) {
      jsonGenerator.writeStringField("libelleCivilite", object.getLibelleCivilite());
    }
    if (object.getLibelleEtatTeletransmission() != null) {
      jsonGenerator.writeStringField("libelleEtatTeletransmission", object.getLibelleEtatTeletransmission());
    }
    if (object.getLibellePaysOrigine() != null) {
      jsonGenerator.writeStringField("libellePaysOrigine", object.getLibellePaysOrigine());
    }
    if (object.getLibellePaysResidence() != null) {
      jsonGenerator.writeStringField("libellePaysResidence", object.getLibellePaysResidence());
    }
    if (object.getLibellePaysResidenceOuExpatriation() != null) {
      jsonGenerator.writeStringField("libellePaysResidenceOuExpatriation", object.getLibellePaysResidenceOuExpatriation());
    }
    if (object.getModesReceptionDecomptes() != null) {
      jsonGenerator.writeFieldName("modesReceptionDecomptes");
      COM_SELVIVAN_HENNER_CORE_MODELS_USER_COUNTTRANSMISSIONMODE__JSONOBJECTMAPPER.serialize(object.getModesReceptionDecomptes(), jsonGenerator, true);
    }
    if (object.getNni() != null) {
      jsonGenerator.writeStringField("nni", object.getNni());
    }
    if (object.getNom() != null) {
      jsonGenerator.writeStringField("nom", object.getNom());
    }
    if (object.getNomPrenomConcatene() != null) {
      jsonGenerator.writeStringField("nomPrenomConcatene", object.getNomPrenomConcatene());
    }
    if (object.getPrenom() != null) {
      jsonGenerator.writeStringField("prenom", object.getPrenom());
    }
    if (object.getTelephone() != null) {
      jsonGenerator.writeStringField("telephone", object.getTelephone());
    }
    // Closes the object only if this call opened it, which keeps the braces balanced with the
    // check at the top.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
