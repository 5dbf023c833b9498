/*
 * Converts a HennerPassRequest to and from JSON: a nested "droitsAffiliation" object and an
 * "identifiantExterneContrat" string. The nested object is read and written by
 * HennerPassAffiliateAuthorized$$JsonObjectMapper. parse loops over the members and calls
 * parseField for each.
 */
package com.selvivan.henner.core.models.hennerpass;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class HennerPassRequest$$JsonObjectMapper extends JsonMapper<HennerPassRequest> {
    /**
     * The nested mapper is looked up once, when the class loads.
     */
    private static final JsonMapper<HennerPassAffiliateAuthorized> affiliateAuthorizedMapper = LoganSquare.mapperFor(HennerPassAffiliateAuthorized.class);

    @Override
    public HennerPassRequest parse(JsonParser jsonParser) throws IOException {
        HennerPassRequest instance = new HennerPassRequest();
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
    public void parseField(HennerPassRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("droitsAffiliation".equals(fieldName)) {
            // The nested parse returns null when the value is not an object, so
            // "droitsAffiliation": null leaves the rights null.
            instance.setAffiliationRights(affiliateAuthorizedMapper.parse(jsonParser));
        } else if ("identifiantExterneContrat".equals(fieldName)) {
            instance.setExternalContractId(jsonParser.getValueAsString((String) null));
        }
    }

    @Override
    public void serialize(HennerPassRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getAffiliationRights() != null) {
            // The member name has to be written before the nested mapper opens its own object. new
            // HennerPassRequest("C1", "B2") is written as
            // {"droitsAffiliation":{"identifiantAyantDroitPourEdition":"B2"},"identifiantExterneContrat":"C1"}.
            jsonGenerator.writeFieldName("droitsAffiliation");
            affiliateAuthorizedMapper.serialize(object.getAffiliationRights(), jsonGenerator, true);
        }
        if (object.getExternalContractId() != null) {
            jsonGenerator.writeStringField("identifiantExterneContrat", object.getExternalContractId());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
