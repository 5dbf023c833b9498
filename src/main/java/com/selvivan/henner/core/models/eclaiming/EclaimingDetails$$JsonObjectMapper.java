/*
 * Maps the details of a claim request between a JSON object and an EclaimingDetails instance using
 * Jackson streaming. parse opens the object and hands each field name, with the parser on its
 * value, to parseField, which sets one property per recognised key and ignores the rest. serialize
 * writes the same keys back. Nested bills and the management unit go through mappers looked up
 * once from LoganSquare and shared by every call, and the creation date goes through one shared
 * LocalDateTimeConverter.
 */
package com.selvivan.henner.core.models.eclaiming;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.models.contract.ManagementUnit;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class EclaimingDetails$$JsonObjectMapper extends JsonMapper<EclaimingDetails> {

    /**
     * One converter instance is shared by every call of this mapper and is used both to read and
     * to write the dateCreation value.
     */
    protected static final com.selvivan.henner.core.utils.converters.LocalDateTimeConverter localDateTimeConverter = new com.selvivan.henner.core.utils.converters.LocalDateTimeConverter();

    /**
     * Resolved from LoganSquare once, when this class loads; parses and writes the nested
     * informationsUG object.
     */
    private static final JsonMapper<ManagementUnit> MANAGEMENTUNIT__JSONOBJECTMAPPER = LoganSquare.mapperFor(ManagementUnit.class);

    /**
     * Resolved the same way; parses and writes each element of the factures array.
     */
    private static final JsonMapper<EclaimingBill> ECLAIMINGBILL__JSONOBJECTMAPPER = LoganSquare.mapperFor(EclaimingBill.class);

    @Override
    public EclaimingDetails parse(JsonParser jsonParser) throws IOException {
        EclaimingDetails instance = new EclaimingDetails();
        // A fresh parser has no current token yet, so it is advanced once. When called for a
        // nested value, the parser already sits on that value's first token and is left there.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any value other than an object, for example JSON null, yields null. skipChildren first
        // moves past an array so the caller's stream stays aligned.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // Moves from the field name to its value, so parseField sees the value token.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // If parseField left the parser on the opening token of an object or array it did not
            // read, such as the value of an unknown key, this skips to its end. After scalars and
            // fully read values it does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(EclaimingDetails instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("codeDevise".equals(fieldName)) {
            instance.setCurrencyCode(jsonParser.getValueAsString(null));
        } else if ("codeStatut".equals(fieldName)) {
            instance.setStatusCode(jsonParser.getValueAsString(null));
        } else if ("dateCreation".equals(fieldName)) {
            instance.setCreationDate(localDateTimeConverter.readValue(jsonParser));
        } else if ("factures".equals(fieldName)) {
            // A non-array value such as null sets bills to null, while [] gives an empty list.
            // Whatever the bill mapper returns for an element is added as is, including null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<EclaimingBill> collection1 = new ArrayList<EclaimingBill>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    EclaimingBill object = ECLAIMINGBILL__JSONOBJECTMAPPER.parse(jsonParser);
                    collection1.add(object);
                }
                instance.setBills(collection1);
            } else {
                instance.setBills(null);
            }
        } else if ("identifiantDemandeRemboursement".equals(fieldName)) {
            // A JSON null stores null rather than 0 here. Any other token goes through
            // getValueAsInt, so "15" becomes 15 and non-numeric text becomes 0.
            instance.setClaimRequestId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else if ("informationsUG".equals(fieldName)) {
            instance.setManagementUnit(MANAGEMENTUNIT__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("libelleStatut".equals(fieldName)) {
            instance.setStatusLabel(jsonParser.getValueAsString(null));
        } else if ("montantTotal".equals(fieldName)) {
            // The total is kept as text, so a numeric JSON value such as 12.5 is stored as the
            // string "12.5".
            instance.setAmountTotal(jsonParser.getValueAsString(null));
        } else if ("nomDemande".equals(fieldName)) {
            instance.setRequestName(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(EclaimingDetails object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // Passing false lets a caller write these fields into an object it has already opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        // Each reference-typed property is written only when non-null, so unset values are left
        // out instead of being sent as JSON null.
        if (object.getCurrencyCode() != null) {
            jsonGenerator.writeStringField("codeDevise", object.getCurrencyCode());
        }

        if (object.getStatusCode() != null) {
            jsonGenerator.writeStringField("codeStatut", object.getStatusCode());
        }

        // Called whatever the date holds; the converter is given the key and the flag telling it
        // to write that key.
        localDateTimeConverter.writeValue(object.getCreationDate(), "dateCreation", true, jsonGenerator);

        List<EclaimingBill> lista = object.getBills();
        if (lista != null) {
            jsonGenerator.writeFieldName("factures");
            jsonGenerator.writeStartArray();

            // Null bills are skipped, so a list of three with one null writes an array of two
            // objects.
            for (EclaimingBill eclaimingBill : lista) {
                if (eclaimingBill != null) {
                    ECLAIMINGBILL__JSONOBJECTMAPPER.serialize(eclaimingBill, jsonGenerator, true);
                }
            }

            jsonGenerator.writeEndArray();
        }

        if (object.getClaimRequestId() != null) {
            // Unboxed only after the null check above, so an unset id never reaches intValue.
            jsonGenerator.writeNumberField("identifiantDemandeRemboursement", object.getClaimRequestId().intValue());
        }

        if (object.getManagementUnit() != null) {
            jsonGenerator.writeFieldName("informationsUG");
            MANAGEMENTUNIT__JSONOBJECTMAPPER.serialize(object.getManagementUnit(), jsonGenerator, true);
        }

        if (object.getStatusLabel() != null) {
            jsonGenerator.writeStringField("libelleStatut", object.getStatusLabel());
        }

        if (object.getAmountTotal() != null) {
            jsonGenerator.writeStringField("montantTotal", object.getAmountTotal());
        }

        if (object.getRequestName() != null) {
            jsonGenerator.writeStringField("nomDemande", object.getRequestName());
        }

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
