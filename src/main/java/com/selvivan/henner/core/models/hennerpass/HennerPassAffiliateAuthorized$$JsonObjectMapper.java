/*
 * Converts a HennerPassAffiliateAuthorized to and from a JSON object with one string member,
 * "identifiantAyantDroitPourEdition". parse walks the members of one object and hands each to
 * parseField, and serialize writes that member only when it is set.
 */
package com.selvivan.henner.core.models.hennerpass;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class HennerPassAffiliateAuthorized$$JsonObjectMapper extends JsonMapper<HennerPassAffiliateAuthorized> {
    @Override
    public HennerPassAffiliateAuthorized parse(JsonParser jsonParser) throws IOException {
        // The instance is built before the token check, but it is dropped and null is returned
        // when the input is not an object.
        HennerPassAffiliateAuthorized instance = new HennerPassAffiliateAuthorized();
        // A parser that has not been read yet has no current token, so it is moved onto the first
        // one before the check.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // For a non-object value such as a string or an array, skipChildren moves past any nested
        // content so the caller's parser stays in step.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // This skips any object or array value that parseField did not read, so an unknown
            // nested member never shifts the loop onto the wrong token.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(HennerPassAffiliateAuthorized instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Any other member name is ignored; a JSON null or a non-scalar value sets the id to null.
        if ("identifiantAyantDroitPourEdition".equals(fieldName)) {
            instance.setEditionBeneficiaryId(jsonParser.getValueAsString((String) null));
        }
    }

    @Override
    public void serialize(HennerPassAffiliateAuthorized object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // A null id leaves the member out, so the result is an empty object, {}.
        if (object.getEditionBeneficiaryId() != null) {
            jsonGenerator.writeStringField("identifiantAyantDroitPourEdition", object.getEditionBeneficiaryId());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
