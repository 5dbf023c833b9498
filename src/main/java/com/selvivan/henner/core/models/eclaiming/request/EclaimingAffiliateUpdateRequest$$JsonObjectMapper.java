/*
 * Converts EclaimingAffiliateUpdateRequest to and from a JSON object with three string fields:
 * email, pays and telephone. parse creates an instance with the no-argument constructor, walks the
 * object, and lets parseField copy each known field into it. serialize writes only the fields that
 * are not null.
 */
package com.selvivan.henner.core.models.eclaiming.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class EclaimingAffiliateUpdateRequest$$JsonObjectMapper extends JsonMapper<EclaimingAffiliateUpdateRequest> {

    @Override
    public EclaimingAffiliateUpdateRequest parse(JsonParser jsonParser) throws IOException {
        EclaimingAffiliateUpdateRequest instance = new EclaimingAffiliateUpdateRequest();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value such as JSON null yields null, not an empty request.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips any nested value that parseField left unread, as for unknown keys, so the loop
            // keeps landing on field names.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(EclaimingAffiliateUpdateRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("email".equals(fieldName)) {
            instance.setEmail(jsonParser.getValueAsString((String) null));
        } else if ("pays".equals(fieldName)) {
            instance.setPays(jsonParser.getValueAsString((String) null));
        } else if ("telephone".equals(fieldName)) {
            instance.setTelephone(jsonParser.getValueAsString((String) null));
        }
    }


    @Override
    public void serialize(EclaimingAffiliateUpdateRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        // Each field is written only when it is not null, so a request with only an email set
        // produces an object with that one key.
        if (object.getEmail() != null) {
            jsonGenerator.writeStringField("email", object.getEmail());
        }

        if (object.getPays() != null) {
            jsonGenerator.writeStringField("pays", object.getPays());
        }

        if (object.getTelephone() != null) {
            jsonGenerator.writeStringField("telephone", object.getTelephone());
        }


        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }

}
