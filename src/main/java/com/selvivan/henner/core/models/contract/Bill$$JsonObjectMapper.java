/*
 * Converts a Bill to and from JSON with the Jackson streaming parser and generator, under
 * LoganSquare's JsonMapper contract. parse checks that the input starts an object. It then walks
 * each field name, steps onto the value and hands both to parseField, which picks the matching
 * Bill setter by JSON name. serialize writes the same names back from the getters. The one static
 * LocalDateConverter handles the two date fields in both directions, and is shared by every call.
 */
package com.selvivan.henner.core.models.contract;

import com.bluelinelabs.logansquare.JsonMapper;
import com.selvivan.henner.core.utils.converters.LocalDateConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import org.joda.time.LocalDate;

public final class Bill$$JsonObjectMapper extends JsonMapper<Bill> {
  protected static final LocalDateConverter COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATECONVERTER = new LocalDateConverter();


  @Override
  public Bill parse(JsonParser jsonParser) throws IOException {
    Bill instance = new Bill();
    // A fresh parser has no current token yet, so it is advanced once. When Contract's mapper
    // calls this for an array element, the parser already sits on that element's first token, so
    // nothing is skipped.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object start yields null, for example a JSON null element inside
    // "factures". If the value is an array, skipChildren steps over all of it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // skipChildren discards the nested object or array of a field that parseField ignored. After
      // a scalar it does nothing, so the next loop step lands on the following field name or on
      // END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Bill instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("codeDevise".equals(fieldName)) {
      // getValueAsString returns the null default for a JSON null, so an explicit null leaves the
      // field null.
      instance.setCodeDevise(jsonParser.getValueAsString((String) null));
    } else if ("commentaire".equals(fieldName)) {
      instance.setCommentaire(jsonParser.getValueAsString((String) null));
    } else if ("dateDebut".equals(fieldName)) {
      instance.setDateDebut((LocalDate) COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATECONVERTER.readValue(jsonParser));
    } else if ("dateFin".equals(fieldName)) {
      instance.setDateFin((LocalDate) COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATECONVERTER.readValue(jsonParser));
    } else if ("estConsultable".equals(fieldName)) {
      // Values that cannot be converted fall back to Jackson's defaults, false here and 0 for the
      // int below.
      instance.setEstConsultable(jsonParser.getValueAsBoolean());
    } else if ("identifiant".equals(fieldName)) {
      instance.setIdentifiant(jsonParser.getValueAsInt());
    } else if ("montantAppel".equals(fieldName)) {
      // The number is read as a double and narrowed to float, so 123456789.0 is stored as
      // 123456792.0.
      instance.setMontantAppel((float) jsonParser.getValueAsDouble());
    } else if ("montantRestantDu".equals(fieldName)) {
      instance.setMontantRestantDu((float) jsonParser.getValueAsDouble());
    }
  }

  @Override
  public void serialize(Bill object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller that has already opened an enclosing object merge these fields
    // into it.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null strings are omitted, but the boolean and number fields below are always written. A Bill
    // parsed without "identifiant" therefore serializes with "identifiant": 0.
    if (object.getCodeDevise() != null) {
      jsonGenerator.writeStringField("codeDevise", object.getCodeDevise());
    }
    if (object.getCommentaire() != null) {
      jsonGenerator.writeStringField("commentaire", object.getCommentaire());
    }
    COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATECONVERTER.writeValue(object.getDateDebut(), "dateDebut", true, jsonGenerator);
    COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATECONVERTER.writeValue(object.getDateFin(), "dateFin", true, jsonGenerator);
    jsonGenerator.writeBooleanField("estConsultable", object.getEstConsultable());
    jsonGenerator.writeNumberField("identifiant", object.getIdentifiant());
    jsonGenerator.writeNumberField("montantAppel", object.getMontantAppel());
    jsonGenerator.writeNumberField("montantRestantDu", object.getMontantRestantDu());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
