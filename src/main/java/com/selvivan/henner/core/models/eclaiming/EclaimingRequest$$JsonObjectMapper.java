/*
 * Reads and writes an EclaimingRequest, whose JSON form is an object with the single integer key
 * identifiantDemandeRemboursement. parse ignores every other key, and serialize always writes the
 * id.
 */
package com.selvivan.henner.core.models.eclaiming;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class EclaimingRequest$$JsonObjectMapper extends JsonMapper<EclaimingRequest> {

    @Override
    public EclaimingRequest parse(JsonParser jsonParser) throws IOException {
        EclaimingRequest instance = new EclaimingRequest();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            // Returns null for a value that is not an object, such as JSON null.
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips the object or array value of any unknown key so the loop stays on field names.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(EclaimingRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("identifiantDemandeRemboursement".equals(fieldName)) {
            // getValueAsInt maps JSON null or non-numeric text to 0, and a missing key leaves the
            // default 0.
            instance.setClaimRequestId(jsonParser.getValueAsInt());
        }
    }

    @Override
    public void serialize(EclaimingRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }


        // The primitive id is written even when it was never set, as 0.
        jsonGenerator.writeNumberField("identifiantDemandeRemboursement", object.getClaimRequestId());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
