/*
 * Maps an invoice between JSON and EclaimingInvoice, including its list of beneficiaries. That
 * list is read and written element by element through the Beneficiary mapper, resolved once from
 * LoganSquare. parse feeds every key of the object to parseField, which skips unknown keys and
 * fills the strings, the float amount and the int number. serialize writes the list and the
 * strings only when they are non-null, and always writes montant and numero.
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

public final class EclaimingInvoice$$JsonObjectMapper extends JsonMapper<EclaimingInvoice> {

    /**
     * Looked up once at class load; each beneficiaires element is parsed and serialized through
     * it.
     */
    private static final JsonMapper<Beneficiary> BENEFICIARY__JSONOBJECTMAPPER = LoganSquare.mapperFor(Beneficiary.class);

    @Override
    public EclaimingInvoice parse(JsonParser jsonParser) throws IOException {
        EclaimingInvoice instance = new EclaimingInvoice();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A value that is not an object, JSON null included, yields null; skipChildren passes over
        // an array first.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // After parseField, the parser is either on a scalar or on the last token of a value
            // it read. Only an unread object or array belonging to an unknown key is skipped here.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(EclaimingInvoice instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("beneficiaires".equals(fieldName)) {
            // Any non-array value, including null, sets the list to null, while an empty array []
            // gives an empty list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Beneficiary> collection1 = new ArrayList<Beneficiary>();
                // Each nextToken places the parser on the element's first token, which the nested
                // parse expects. The result is added even when null.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    Beneficiary object = BENEFICIARY__JSONOBJECTMAPPER.parse(jsonParser);
                    collection1.add(object);
                }
                instance.setBeneficiaries(collection1);
            } else {
                instance.setBeneficiaries(null);
            }
        } else if ("codeDevise".equals(fieldName)) {
            instance.setCurrencyCode(jsonParser.getValueAsString(null));
        } else if ("codePays".equals(fieldName)) {
            instance.setCountryCode(jsonParser.getValueAsString(null));
        } else if ("commentaire".equals(fieldName)) {
            instance.setComment(jsonParser.getValueAsString(null));
        } else if ("libelleDevise".equals(fieldName)) {
            instance.setCurrencyLabel(jsonParser.getValueAsString(null));
        } else if ("montant".equals(fieldName)) {
            // The value is read as a double and narrowed to float, so 1234567.89 is stored as
            // 1234567.875. Null or non-numeric text gives 0.0.
            instance.setAmount((float) jsonParser.getValueAsDouble());
        } else if ("numero".equals(fieldName)) {
            // JSON null or non-numeric text gives 0 here, and a missing key leaves the default 0.
            instance.setInvoiceNumber(jsonParser.getValueAsInt());
        }
    }

    @Override
    public void serialize(EclaimingInvoice object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<Beneficiary> lista = object.getBeneficiaries();
        if (lista != null) {
            jsonGenerator.writeFieldName("beneficiaires");
            jsonGenerator.writeStartArray();

            // Null entries are left out of the written array, so it can be shorter than the stored
            // list.
            for (Beneficiary beneficiary : lista) {
                if (beneficiary != null) {
                    BENEFICIARY__JSONOBJECTMAPPER.serialize(beneficiary, jsonGenerator, true);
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

        if (object.getCurrencyLabel() != null) {
            jsonGenerator.writeStringField("libelleDevise", object.getCurrencyLabel());
        }

        // Always written from the float field, so an invoice that never had an amount is sent as
        // 0.0.
        jsonGenerator.writeNumberField("montant", object.getAmount());

        jsonGenerator.writeNumberField("numero", object.getInvoiceNumber());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
