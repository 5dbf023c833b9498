/*
 * Converts a RefundActLineAttachmentResponse to and from JSON, reading the list under
 * "lignesActesEnErreur" into errorLines. parse loops over the object's keys and passes each one to
 * parseField, which reads each array element through the shared RefundActLine mapper. serialize
 * mirrors this and leaves the key out when the list is null. A top-level value that is not an
 * object yields null, and all other keys are skipped.
 */
package com.selvivan.henner.core.models.refund.response;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.models.refund.RefundActLine;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class RefundActLineAttachmentResponse$$JsonObjectMapper extends JsonMapper<RefundActLineAttachmentResponse> {
    /**
     * Shared for the lifetime of the class; every element passes through it in both directions.
     */
    private static final JsonMapper<RefundActLine> COM_SELVIVAN_HENNER_CORE_MODELS_REFUND_REFUNDACTLINE__JSONOBJECTMAPPER = LoganSquare.mapperFor(RefundActLine.class);

    @Override
    public RefundActLineAttachmentResponse parse(JsonParser jsonParser) throws IOException {
        RefundActLineAttachmentResponse instance = new RefundActLineAttachmentResponse();
        // Advance only if the parser has not started; otherwise its current token must already be
        // the object's opening brace.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Moves past an object or array under a key that parseField ignored; for the list key
            // the parser already rests on END_ARRAY, so this does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(RefundActLineAttachmentResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("lignesActesEnErreur".equals(fieldName)) {
            // A non-array value, JSON null included, sets errorLines to null, while an empty array
            // gives an empty list, so the two cases stay distinct.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                List<RefundActLine> collection = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    RefundActLine object = COM_SELVIVAN_HENNER_CORE_MODELS_REFUND_REFUNDACTLINE__JSONOBJECTMAPPER.parse(jsonParser);
                    collection.add(object);
                }
                instance.setErrorLines(collection);
                return;
            }
            instance.setErrorLines(null);
        }
    }

    @Override
    public void serialize(RefundActLineAttachmentResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<RefundActLine> lignesActesEnErreur = object.getErrorLines();
        if (lignesActesEnErreur != null) {
            jsonGenerator.writeFieldName("lignesActesEnErreur");
            jsonGenerator.writeStartArray();
            for (RefundActLine refundactline : lignesActesEnErreur) {
                // Null entries are left out of the written array.
                if (refundactline != null) {
                    COM_SELVIVAN_HENNER_CORE_MODELS_REFUND_REFUNDACTLINE__JSONOBJECTMAPPER.serialize(refundactline, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
