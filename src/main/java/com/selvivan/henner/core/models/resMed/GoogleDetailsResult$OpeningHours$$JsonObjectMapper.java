/*
 * Converts the OpeningHours part of a details result to and from JSON with the single key
 * "open_now". parse walks the object's keys, passing each one to parseField, and returns null if
 * the value is not an object. serialize always writes the flag because it is a primitive boolean.
 */
package com.selvivan.henner.core.models.resMed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class GoogleDetailsResult$OpeningHours$$JsonObjectMapper extends JsonMapper<GoogleDetailsResult.OpeningHours> {
    @Override
    public GoogleDetailsResult.OpeningHours parse(JsonParser jsonParser) throws IOException {
        GoogleDetailsResult.OpeningHours instance = new GoogleDetailsResult.OpeningHours();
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
    public void parseField(GoogleDetailsResult.OpeningHours instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("open_now".equals(fieldName)) {
            // getValueAsBoolean falls back to false for null or unreadable values and treats a
            // nonzero integer as true, so a missing or malformed flag reads as false.
            instance.setOpenNow(jsonParser.getValueAsBoolean());
        }
    }

    @Override
    public void serialize(GoogleDetailsResult.OpeningHours object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        jsonGenerator.writeBooleanField("open_now", object.getOpenNow());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
