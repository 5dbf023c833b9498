/*
 * Maps ReimbursementRecapitulativeDocument to and from a JSON object with the single string field
 * fluxBase64. parse walks the object, parseField stores the one known field, and skipChildren
 * passes over any other values.
 */
package com.selvivan.henner.core.models.eclaiming;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ReimbursementRecapitulativeDocument$$JsonObjectMapper extends JsonMapper<ReimbursementRecapitulativeDocument> {

    @Override
    public ReimbursementRecapitulativeDocument parse(JsonParser jsonParser) throws IOException {
        ReimbursementRecapitulativeDocument instance = new ReimbursementRecapitulativeDocument();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value, such as JSON null, gives null instead of a document.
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
    public void parseField(ReimbursementRecapitulativeDocument instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Other field names are ignored, and skipChildren in the caller passes over their values,
        // nested ones included.
        if ("fluxBase64".equals(fieldName)) {
            instance.setFluxBase64(jsonParser.getValueAsString((String) null));
        }
    }


    @Override
    public void serialize(ReimbursementRecapitulativeDocument object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        // A null string omits the key; parsing the result leaves the field null again, which is
        // the same state.
        if (object.getFluxBase64() != null) {
            jsonGenerator.writeStringField("fluxBase64", object.getFluxBase64());
        }


        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }

}
