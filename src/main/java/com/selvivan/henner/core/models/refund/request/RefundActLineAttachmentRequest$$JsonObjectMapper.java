/*
 * Converts a RefundActLineAttachmentRequest to and from JSON with the LoganSquare streaming API,
 * holding its list under the key "lignesActes". parse walks the object's keys and hands each one
 * to parseField, which builds the list by passing every element to the shared RefundActLine
 * mapper. serialize writes the same key back through that mapper. Unknown keys are skipped, and a
 * top-level value that is not an object makes parse return null.
 */
package com.selvivan.henner.core.models.refund.request;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.models.refund.RefundActLine;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class RefundActLineAttachmentRequest$$JsonObjectMapper extends JsonMapper<RefundActLineAttachmentRequest> {
    /**
     * Looked up once when the class loads and reused for every element, in both directions.
     */
    private static final JsonMapper<RefundActLine> COM_SELVIVAN_HENNER_CORE_MODELS_REFUND_REFUNDACTLINE__JSONOBJECTMAPPER = LoganSquare.mapperFor(RefundActLine.class);

    @Override
    public RefundActLineAttachmentRequest parse(JsonParser jsonParser) throws IOException {
        RefundActLineAttachmentRequest instance = new RefundActLineAttachmentRequest();
        // A parser that has not started has no current token, so advance it once; a parser already
        // placed on the object is left where it is.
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
            // After parseField the parser sits on the value's last token. skipChildren only moves
            // past an object or array that is still open, which is how the nested content of
            // unknown keys gets discarded.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(RefundActLineAttachmentRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("lignesActes".equals(fieldName)) {
            // Any non-array value, including JSON null, sets the list to null rather than keeping
            // an earlier value.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                List<RefundActLine> collection = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    RefundActLine object = COM_SELVIVAN_HENNER_CORE_MODELS_REFUND_REFUNDACTLINE__JSONOBJECTMAPPER.parse(jsonParser);
                    collection.add(object);
                }
                instance.setLines(collection);
                return;
            }
            instance.setLines(null);
        }
    }

    @Override
    public void serialize(RefundActLineAttachmentRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<RefundActLine> lignesActes = object.getLines();
        if (lignesActes != null) {
            jsonGenerator.writeFieldName("lignesActes");
            jsonGenerator.writeStartArray();
            for (RefundActLine refundactline : lignesActes) {
                // Null elements are dropped, so a list of three with one null is written as a
                // two-element array.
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
