/*
 * Converts a RefundPdfRequest to and from a JSON object with one numeric key, "identifiantReleve",
 * which maps to the statement id. parse uses the same loop as the other mappers: advance to each
 * key, hand its value to parseField, then skip any nested content that is left. serialize always
 * writes the key.
 */
package com.selvivan.henner.core.models.refund.request;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class RefundPdfRequest$$JsonObjectMapper extends JsonMapper<RefundPdfRequest> {
    @Override
    public RefundPdfRequest parse(JsonParser jsonParser) throws IOException {
        RefundPdfRequest instance = new RefundPdfRequest();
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
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(RefundPdfRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("identifiantReleve".equals(fieldName)) {
            // getValueAsInt yields 0 when the value cannot be read as an int, such as null or a
            // non-numeric string, so a bad value is indistinguishable from id 0.
            instance.setStatementId(jsonParser.getValueAsInt());
        }
    }

    @Override
    public void serialize(RefundPdfRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // The id is a primitive, so it is written even when it is 0; there is no absent case.
        jsonGenerator.writeNumberField("identifiantReleve", object.getStatementId());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
