/*
 * Reads and writes RefundDemand as JSON through the Jackson streaming API for LoganSquare. parse
 * walks one object token by token and hands each field name to parseField, which sets the matching
 * property. parseField also passes each element of the factures array to the EclaimingBill mapper.
 * serialize writes the same eleven fields back in alphabetical order of their JSON names. The date
 * field goes through LocalDateConverter in both directions. The converter and the bill mapper are
 * held in static fields that every call shares.
 */
package com.selvivan.henner.core.models.eclaiming;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.utils.converters.LocalDateConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class RefundDemand$$JsonObjectMapper extends JsonMapper<RefundDemand> {

    /**
     * Shared by parseField and serialize, so dateCreation is read and written by the same
     * converter instance.
     */
    protected static final LocalDateConverter COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATECONVERTER = new LocalDateConverter();
    /**
     * Looked up once when the class loads; every factures element goes through this mapper, both
     * when reading and when writing.
     */
    private static final JsonMapper<EclaimingBill> COM_SELVIVAN_HENNER_CORE_MODELS_ECLAIMING_ECLAIMINGBILL__JSONOBJECTMAPPER = LoganSquare.mapperFor(EclaimingBill.class);

    @Override
    public RefundDemand parse(JsonParser jsonParser) throws IOException {
        RefundDemand instance = new RefundDemand();
        // A fresh parser has no current token yet, so it is advanced once. When the parser is
        // already positioned on the object, as for a nested element, this step is skipped.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any value other than an object, such as a JSON null or a string, yields null rather than
        // an empty RefundDemand. If that value is an array, its nested content is skipped first.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each iteration starts on a FIELD_NAME token, and nextToken moves onto its value, so
        // parseField sees the value as the current token.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // After parseField, the parser may still sit at the start of an unread object or
            // array, for example the value of an unknown field name. skipChildren jumps to the
            // matching end, so the next nextToken lands on the following field name. For scalars
            // and already consumed arrays it does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(RefundDemand instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("codeStatut".equals(fieldName)) {
            // getValueAsString returns the given default, null, for a JSON null or a non-scalar
            // value.
            instance.setCodeStatut(jsonParser.getValueAsString((String) null));
        } else if ("dateCreation".equals(fieldName)) {
            instance.setDateCreation(COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATECONVERTER.readValue(jsonParser));
        } else if ("estEditable".equals(fieldName)) {
            // getValueAsBoolean yields false for null or unconvertible values, so a null flag and
            // an absent flag end up the same.
            instance.setEstEditable(jsonParser.getValueAsBoolean());
        } else if ("estFinalise".equals(fieldName)) {
            instance.setEstFinalise(jsonParser.getValueAsBoolean());
        } else if ("estSupprimable".equals(fieldName)) {
            instance.setEstSupprimable(jsonParser.getValueAsBoolean());
        } else if ("factures".equals(fieldName)) {
            // A non-array value, null included, sets the list to null, while an empty array gives
            // an empty list. Whatever the bill mapper returns for each element, null included, is
            // appended in order.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<EclaimingBill> collection1 = new ArrayList<EclaimingBill>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    EclaimingBill item1;

                    item1 = COM_SELVIVAN_HENNER_CORE_MODELS_ECLAIMING_ECLAIMINGBILL__JSONOBJECTMAPPER.parse(jsonParser);

                    collection1.add(item1);
                }
                instance.setFactures(collection1);
            } else {
                instance.setFactures((List<EclaimingBill>) null);
            }
        } else if ("identifiant".equals(fieldName)) {
            // getValueAsInt gives 0 for null or unconvertible values; a numeric string such as
            // "42" becomes 42.
            instance.setIdentifiant(jsonParser.getValueAsInt());
        } else if ("identifiantDemandeur".equals(fieldName)) {
            instance.setIdentifiantDemandeur(jsonParser.getValueAsInt());
        } else if ("libelleStatut".equals(fieldName)) {
            instance.setLibelleStatut(jsonParser.getValueAsString((String) null));
        } else if ("nomDemande".equals(fieldName)) {
            instance.setNomDemande(jsonParser.getValueAsString((String) null));
        } else if ("pieceJustificativeManquante".equals(fieldName)) {
            instance.setPieceJustificativeManquante(jsonParser.getValueAsBoolean());
        }
    }


    @Override
    public void serialize(RefundDemand object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // With false, the fields are written into an object the caller has already opened, for
        // example to add further fields to it.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        // Null strings are left out entirely rather than written as JSON null; the primitive
        // fields below are always written.
        if (object.getCodeStatut() != null) {
            jsonGenerator.writeStringField("codeStatut", object.getCodeStatut());
        }

        // The converter decides how the date is written, a null date included; the true flag asks
        // it to write the field name itself.
        COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATECONVERTER.writeValue(object.getDateCreation(), "dateCreation", true, jsonGenerator);

        jsonGenerator.writeBooleanField("estEditable", object.isEstEditable());

        jsonGenerator.writeBooleanField("estFinalise", object.isEstFinalise());

        jsonGenerator.writeBooleanField("estSupprimable", object.isEstSupprimable());


        List<EclaimingBill> lists = object.getFactures();
        // A null list omits the key, and parse then leaves the list null. Null elements are
        // dropped, so [a, null, b] is written as two bills and reads back with size 2.
        if (lists != null) {
            jsonGenerator.writeFieldName("factures");
            jsonGenerator.writeStartArray();

            for (EclaimingBill listItem : lists) {
                if (listItem != null) {
                    COM_SELVIVAN_HENNER_CORE_MODELS_ECLAIMING_ECLAIMINGBILL__JSONOBJECTMAPPER.serialize(listItem, jsonGenerator, true);
                }
            }

            jsonGenerator.writeEndArray();
        }

        jsonGenerator.writeNumberField("identifiant", object.getIdentifiant());

        jsonGenerator.writeNumberField("identifiantDemandeur", object.getIdentifiantDemandeur());

        if (object.getLibelleStatut() != null) {
            jsonGenerator.writeStringField("libelleStatut", object.getLibelleStatut());
        }

        if (object.getNomDemande() != null) {
            jsonGenerator.writeStringField("nomDemande", object.getNomDemande());
        }

        // Read through the get-prefixed accessor, which returns the same field as
        // isPieceJustificativeManquante.
        jsonGenerator.writeBooleanField("pieceJustificativeManquante", object.getPieceJustificativeManquante());


        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }

}
