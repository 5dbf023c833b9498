/*
 * Converts an EclaimingBill to and from JSON with the Jackson streaming API, using French keys
 * such as "montant" and "numero" for the bill's English-named properties. parse walks the object's
 * keys and hands each value to parseField, which sets the matching property. The nested
 * beneficiaries and the statement object go through the two LoganSquare mappers held in static
 * fields. serialize writes the properties back under the same keys, leaving out null references
 * but always writing booleans and numbers.
 */
package com.selvivan.henner.core.models.eclaiming;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class EclaimingBill$$JsonObjectMapper extends JsonMapper<EclaimingBill> {
  /**
   * Resolved once when the class loads and reused for every beneficiary element, both when reading
   * and when writing.
   */
  private static final JsonMapper<Beneficiary> BENEFICIARY_MAPPER = LoganSquare.mapperFor(Beneficiary.class);
  private static final JsonMapper<EclaimingStatement> STATEMENT_MAPPER = LoganSquare.mapperFor(EclaimingStatement.class);

  @Override
  public EclaimingBill parse(JsonParser jsonParser) throws IOException {
    EclaimingBill instance = new EclaimingBill();
    // A fresh parser has no current token yet, so it is advanced once; a parser that a caller has
    // already placed on the object is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, including a JSON null, yields null. skipChildren first steps
    // over an array if one is there, so the caller's parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Keys that parseField does not recognise are ignored. skipChildren then jumps past any
      // object or array they hold, so the loop resumes at the next key; for scalar values it does
      // nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(EclaimingBill instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("beneficiaires".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Beneficiary> collection1 = new ArrayList<Beneficiary>();
        // Each element goes to the beneficiary mapper. A null element makes that mapper return
        // null, and that null is still added to the list.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Beneficiary item1 = BENEFICIARY_MAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setBeneficiaries(collection1);
      } else {
        instance.setBeneficiaries((List<Beneficiary>) null);
      }
    } else if ("codeDevise".equals(fieldName)) {
      instance.setCurrencyCode(jsonParser.getValueAsString((String) null));
    } else if ("codePays".equals(fieldName)) {
      instance.setCountryCode(jsonParser.getValueAsString((String) null));
    } else if ("commentaire".equals(fieldName)) {
      instance.setComment(jsonParser.getValueAsString((String) null));
    } else if ("estEditable".equals(fieldName)) {
      // Booleans, ints and doubles fall back to false or 0 through Jackson's getValueAs defaults
      // when the token is null or cannot be converted.
      instance.setEditable(jsonParser.getValueAsBoolean());
    } else if ("estFinalise".equals(fieldName)) {
      instance.setFinalized(jsonParser.getValueAsBoolean());
    } else if ("estSupprimable".equals(fieldName)) {
      instance.setDeletable(jsonParser.getValueAsBoolean());
    } else if ("indicateurFactureOriginaleRequise".equals(fieldName)) {
      instance.setOriginalInvoiceRequired(jsonParser.getValueAsBoolean());
    } else if ("libelleDevise".equals(fieldName)) {
      instance.setCurrencyLabel(jsonParser.getValueAsString((String) null));
    } else if ("libellePays".equals(fieldName)) {
      instance.setCountryLabel(jsonParser.getValueAsString((String) null));
    } else if ("montant".equals(fieldName)) {
      // The value is read as a double and then narrowed, so 19.99 becomes the nearest float; any
      // precision beyond float is lost.
      instance.setAmount((float) jsonParser.getValueAsDouble());
    } else if ("numero".equals(fieldName)) {
      instance.setNumber(jsonParser.getValueAsInt());
    } else if ("releves".equals(fieldName)) {
      // A non-object value leaves statements null, because the statement mapper returns null for
      // it.
      instance.setStatements(STATEMENT_MAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(EclaimingBill object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null entries are skipped. A list [a, null] is therefore written as a one-element array and
    // reads back without the null.
    List<Beneficiary> lista = object.getBeneficiaries();
    if (lista != null) {
      jsonGenerator.writeFieldName("beneficiaires");
      jsonGenerator.writeStartArray();
      for (Beneficiary beneficiary : lista) {
        if (beneficiary != null) {
          BENEFICIARY_MAPPER.serialize(beneficiary, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.getCurrencyCode() != null) {
      jsonGenerator.writeStringField("codeDevise", object.getCurrencyCode());
    }

    if (object.getCountryCode() != null) {
      jsonGenerator.writeStringField("codePays", object.getCountryCode());
    }

    if (object.getComment() != null) {
      jsonGenerator.writeStringField("commentaire", object.getComment());
    }

    // Primitive fields have no absent state, so they are written on every call; false and 0 reach
    // the output too.
    jsonGenerator.writeBooleanField("estEditable", object.isEditable());

    jsonGenerator.writeBooleanField("estFinalise", object.isFinalized());

    jsonGenerator.writeBooleanField("estSupprimable", object.isDeletable());

    jsonGenerator.writeBooleanField("indicateurFactureOriginaleRequise", object.isOriginalInvoiceRequired());
    if (object.getCurrencyLabel() != null) {
      jsonGenerator.writeStringField("libelleDevise", object.getCurrencyLabel());
    }

    if (object.getCountryLabel() != null) {
      jsonGenerator.writeStringField("libellePays", object.getCountryLabel());
    }

    jsonGenerator.writeNumberField("montant", object.getAmount());

    jsonGenerator.writeNumberField("numero", object.getNumber());

    if (object.getStatements() != null) {
      jsonGenerator.writeFieldName("releves");
      STATEMENT_MAPPER.serialize(object.getStatements(), jsonGenerator, true);
    }
    // When writeStartAndEnd is false the caller owns the braces, so these fields can be embedded
    // in an enclosing object.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
