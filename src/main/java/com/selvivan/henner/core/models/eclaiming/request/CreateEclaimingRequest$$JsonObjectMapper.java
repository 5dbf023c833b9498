/*
 * Converts CreateEclaimingRequest to and from JSON with the Jackson streaming API. parse checks
 * for an opening object and then loops over its fields, passing each one to parseField. parseField
 * sets scalars directly and reads dateCreation through LocalDateConverter. It builds the factures,
 * justificatifs and reponses lists by handing each array element to the EclaimingInvoice,
 * Attachment or EclaimingAnswer mapper. serialize mirrors this, writing fields in alphabetical
 * order of their JSON names and using the same static converter and three mappers.
 */
package com.selvivan.henner.core.models.eclaiming.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.models.eclaiming.EclaimingAnswer;
import com.selvivan.henner.core.models.eclaiming.EclaimingInvoice;
import com.selvivan.henner.core.models.messaging.Attachment;
import com.selvivan.henner.core.utils.converters.LocalDateConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CreateEclaimingRequest$$JsonObjectMapper extends JsonMapper<CreateEclaimingRequest> {

    /**
     * Static and shared by every call, so reading and writing dateCreation use the same converter
     * instance.
     */
    protected static final LocalDateConverter COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATECONVERTER = new LocalDateConverter();
    /**
     * The three element mappers are looked up once when the class loads and are reused for each
     * list element in both directions.
     */
    private static final JsonMapper<EclaimingInvoice> COM_SELVIVAN_HENNER_CORE_MODELS_ECLAIMING_ECLAIMINGINVOICE__JSONOBJECTMAPPER = LoganSquare.mapperFor(EclaimingInvoice.class);
    private static final JsonMapper<EclaimingAnswer> COM_SELVIVAN_HENNER_CORE_MODELS_ECLAIMING_ECLAIMINGANSWER__JSONOBJECTMAPPER = LoganSquare.mapperFor(EclaimingAnswer.class);
    private static final JsonMapper<Attachment> COM_SELVIVAN_HENNER_CORE_MODELS_MESSAGING_ATTACHMENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Attachment.class);

    @Override
    public CreateEclaimingRequest parse(JsonParser jsonParser) throws IOException {
        CreateEclaimingRequest instance = new CreateEclaimingRequest();
        // Moves a fresh parser onto its first token; a parser already on START_OBJECT, as when
        // this mapper handles a nested value, is left in place.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // For a JSON null or any other non-object value this returns null rather than an empty
        // request, after skipping any nested content.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Moves past an object or array left unread, such as the value of an unknown field, so
            // the next nextToken reaches the following field name. For scalars and fully read
            // lists it does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(CreateEclaimingRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("dateCreation".equals(fieldName)) {
            instance.setDateCreation(COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATECONVERTER.readValue(jsonParser));
        } else if ("factures".equals(fieldName)) {
            // All three list fields follow the same rule: a non-array value, null included, sets
            // the list to null, while [] gives an empty list. Elements are appended in order,
            // including whatever the element mapper returns for a non-object element.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<EclaimingInvoice> collection1 = new ArrayList<EclaimingInvoice>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    EclaimingInvoice item1;

                    item1 = COM_SELVIVAN_HENNER_CORE_MODELS_ECLAIMING_ECLAIMINGINVOICE__JSONOBJECTMAPPER.parse(jsonParser);

                    collection1.add(item1);
                }
                instance.setFactures(collection1);
            } else {
                instance.setFactures((List<EclaimingInvoice>) null);
            }
        } else if ("identifiant".equals(fieldName)) {
            // getValueAsInt gives 0 for a JSON null or an unconvertible value.
            instance.setIdentifiant(jsonParser.getValueAsInt());
        } else if ("identifiantDemandeur".equals(fieldName)) {
            instance.setIdentifiantDemandeur(jsonParser.getValueAsInt());
        } else if ("indicateurEnregistrerBrouillon".equals(fieldName)) {
            // getValueAsBoolean gives false for null or unconvertible input, the same result as an
            // absent key.
            instance.setIndicateurEnregistrerBrouillon(jsonParser.getValueAsBoolean());
        } else if ("justificatifs".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Attachment> collection2 = new ArrayList<Attachment>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    Attachment item2;

                    item2 = COM_SELVIVAN_HENNER_CORE_MODELS_MESSAGING_ATTACHMENT__JSONOBJECTMAPPER.parse(jsonParser);

                    collection2.add(item2);
                }
                instance.setJustificatifs(collection2);
            } else {
                instance.setJustificatifs((List<Attachment>) null);
            }
        } else if ("nomDemande".equals(fieldName)) {
            instance.setNomDemande(jsonParser.getValueAsString((String) null));
        } else if ("reponses".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<EclaimingAnswer> collection3 = new ArrayList<EclaimingAnswer>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    EclaimingAnswer item3;

                    item3 = COM_SELVIVAN_HENNER_CORE_MODELS_ECLAIMING_ECLAIMINGANSWER__JSONOBJECTMAPPER.parse(jsonParser);

                    collection3.add(item3);
                }
                instance.setReponses(collection3);
            } else {
                instance.setReponses((List<EclaimingAnswer>) null);
            }
        }
    }


    @Override
    public void serialize(CreateEclaimingRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        // The converter writes this field, including its name because of the true flag; how a null
        // date is written is up to the converter.
        COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATECONVERTER.writeValue(object.getDateCreation(), "dateCreation", true, jsonGenerator);


        List<EclaimingInvoice> lists = object.getFactures();
        // A null list omits the key, and null elements are skipped, so [x, null] is written as a
        // one-element array and reads back with one element.
        if (lists != null) {
            jsonGenerator.writeFieldName("factures");
            jsonGenerator.writeStartArray();

            for (EclaimingInvoice listItem : lists) {
                if (listItem != null) {
                    COM_SELVIVAN_HENNER_CORE_MODELS_ECLAIMING_ECLAIMINGINVOICE__JSONOBJECTMAPPER.serialize(listItem, jsonGenerator, true);
                }
            }

            jsonGenerator.writeEndArray();
        }

        jsonGenerator.writeNumberField("identifiant", object.getIdentifiant());

        jsonGenerator.writeNumberField("identifiantDemandeur", object.getIdentifiantDemandeur());

        // Primitive fields are always written, even when they hold their defaults of 0 and false.
        jsonGenerator.writeBooleanField("indicateurEnregistrerBrouillon", object.isIndicateurEnregistrerBrouillon());


        List<Attachment> lists1 = object.getJustificatifs();
        if (lists1 != null) {
            jsonGenerator.writeFieldName("justificatifs");
            jsonGenerator.writeStartArray();

            for (Attachment listItem1 : lists1) {
                if (listItem1 != null) {
                    COM_SELVIVAN_HENNER_CORE_MODELS_MESSAGING_ATTACHMENT__JSONOBJECTMAPPER.serialize(listItem1, jsonGenerator, true);
                }
            }

            jsonGenerator.writeEndArray();
        }

        // A null name is left out rather than written as JSON null.
        if (object.getNomDemande() != null) {
            jsonGenerator.writeStringField("nomDemande", object.getNomDemande());
        }


        List<EclaimingAnswer> lists2 = object.getReponses();
        if (lists2 != null) {
            jsonGenerator.writeFieldName("reponses");
            jsonGenerator.writeStartArray();

            for (EclaimingAnswer listItem2 : lists2) {
                if (listItem2 != null) {
                    COM_SELVIVAN_HENNER_CORE_MODELS_ECLAIMING_ECLAIMINGANSWER__JSONOBJECTMAPPER.serialize(listItem2, jsonGenerator, true);
                }
            }

            jsonGenerator.writeEndArray();
        }


        // Closes the object only when this call opened it; with writeStartAndEnd false, the caller
        // owns both braces.
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }

}
