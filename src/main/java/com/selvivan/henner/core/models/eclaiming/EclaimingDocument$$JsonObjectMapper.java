/*
 * Converts an EclaimingDocument to and from a JSON object with the keys contenu and nom, both
 * plain strings. parse walks the object and passes each field to parseField. serialize writes
 * either key only when its value is non-null.
 */
package com.selvivan.henner.core.models.eclaiming;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class EclaimingDocument$$JsonObjectMapper extends JsonMapper<EclaimingDocument> {

    @Override
    public EclaimingDocument parse(JsonParser jsonParser) throws IOException {
        EclaimingDocument instance = new EclaimingDocument();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value, such as JSON null, returns null instead of an empty document.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips the whole value of any unrecognised key that is an object or array, leaving
            // the parser on its closing token for the next nextToken.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(EclaimingDocument instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("contenu".equals(fieldName)) {
            // getValueAsString(null) stores null for a JSON null or a structured value, and the
            // text form for numbers or booleans.
            instance.setContent(jsonParser.getValueAsString(null));
        } else if ("nom".equals(fieldName)) {
            instance.setName(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(EclaimingDocument object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // With false, the caller owns the enclosing braces and only the two fields are written.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getContent() != null) {
            jsonGenerator.writeStringField("contenu", object.getContent());
        }

        if (object.getName() != null) {
            jsonGenerator.writeStringField("nom", object.getName());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
