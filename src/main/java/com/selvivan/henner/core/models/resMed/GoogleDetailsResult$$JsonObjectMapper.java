/*
 * Converts a GoogleDetailsResult to and from JSON, handling its own five keys and sending every
 * other key to the GoogleSearchResult mapper. parse loops over the object's keys through
 * parseField and calls normalizePrimaryType once all keys are read, so primaryType is derived from
 * the final types list. serialize writes this class's keys first, then lets the parent mapper add
 * its keys inside the same object. opening_hours is read and written through the OpeningHours
 * mapper.
 */
package com.selvivan.henner.core.models.resMed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GoogleDetailsResult$$JsonObjectMapper extends JsonMapper<GoogleDetailsResult> {
    /**
     * Both mappers are fetched once when the class loads and shared by every call.
     */
    private static final JsonMapper<GoogleSearchResult> parentObjectMapper = LoganSquare.mapperFor(GoogleSearchResult.class);
    private static final JsonMapper<GoogleDetailsResult.OpeningHours> COM_SELVIVAN_HENNER_CORE_MODELS_RESMED_GOOGLEDETAILSRESULT_OPENINGHOURS__JSONOBJECTMAPPER = LoganSquare.mapperFor(GoogleDetailsResult.OpeningHours.class);

    @Override
    public GoogleDetailsResult parse(JsonParser jsonParser) throws IOException {
        GoogleDetailsResult instance = new GoogleDetailsResult();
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
        // Runs only after the loop, so the types key is seen wherever it appears in the object; a
        // parse that returned null above never gets here.
        instance.normalizePrimaryType();
        return instance;
    }

    @Override
    public void parseField(GoogleDetailsResult instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("formatted_address".equals(fieldName)) {
            instance.setFormattedAddress(jsonParser.getValueAsString((String) null));
        } else if ("opening_hours".equals(fieldName)) {
            // The nested mapper starts from the current START_OBJECT; for null or any other value
            // it skips that value and returns null, which sets openingHours to null.
            instance.setOpeningHours(COM_SELVIVAN_HENNER_CORE_MODELS_RESMED_GOOGLEDETAILSRESULT_OPENINGHOURS__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("formatted_phone_number".equals(fieldName)) {
            instance.setFormattedPhoneNumber(jsonParser.getValueAsString((String) null));
        } else if ("types".equals(fieldName)) {
            // A JSON null or other non-array value sets types to null; an empty array gives an
            // empty list, which normalizePrimaryType leaves alone.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                List<String> collection = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    String object = jsonParser.getValueAsString((String) null);
                    collection.add(object);
                }
                instance.setTypes(collection);
                return;
            }
            instance.setTypes((List) null);
        } else if ("website".equals(fieldName)) {
            instance.setWebsite(jsonParser.getValueAsString((String) null));
        } else {
            // Any key not matched above, whether it belongs to GoogleSearchResult or is unknown to
            // both classes, is passed to the parent mapper.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(GoogleDetailsResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getFormattedAddress() != null) {
            jsonGenerator.writeStringField("formatted_address", object.getFormattedAddress());
        }
        if (object.getOpeningHours() != null) {
            jsonGenerator.writeFieldName("opening_hours");
            COM_SELVIVAN_HENNER_CORE_MODELS_RESMED_GOOGLEDETAILSRESULT_OPENINGHOURS__JSONOBJECTMAPPER.serialize(object.getOpeningHours(), jsonGenerator, true);
        }
        if (object.getFormattedPhoneNumber() != null) {
            jsonGenerator.writeStringField("formatted_phone_number", object.getFormattedPhoneNumber());
        }
        List<String> types = object.getTypes();
        if (types != null) {
            jsonGenerator.writeFieldName("types");
            jsonGenerator.writeStartArray();
            for (String str : types) {
                if (str != null) {
                    jsonGenerator.writeString(str);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.getWebsite() != null) {
            jsonGenerator.writeStringField("website", object.getWebsite());
        }
        // Passing false keeps the parent's keys inside the object opened above instead of opening
        // a second, nested object.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
