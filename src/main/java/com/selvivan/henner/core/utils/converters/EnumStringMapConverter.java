/*
 * Reads and writes a JSON object whose field names are TransmissionMode constant names and whose
 * values are strings or null, as a map from mode to string. readMap walks the tokens up to the
 * closing brace, turns each name into its enum constant and keeps JSON nulls as null entries.
 * writeMap writes the entries back in the map's iteration order.
 */
package com.selvivan.henner.core.utils.converters;

import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.selvivan.henner.core.models.user.TransmissionMode;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("rawtypes")
public class EnumStringMapConverter implements TypeConverter<Map> {

    @Override
    public Map<TransmissionMode, String> parse(JsonParser jsonParser) throws IOException {
        return readMap(jsonParser);
    }

    @Override
    public void serialize(Map object, String fieldName, boolean writeFieldNameForObject, JsonGenerator jsonGenerator)
            throws IOException {
        writeMap(object, fieldName, writeFieldNameForObject, jsonGenerator);
    }

    public Map<TransmissionMode, String> readMap(JsonParser jsonParser) throws IOException {
        Map<TransmissionMode, String> map = new HashMap<TransmissionMode, String>();

        // The parser must sit on the opening brace. Each pass reads a field name and then advances
        // to its value token.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String mode = jsonParser.getText();
            // valueOf throws IllegalArgumentException for a name that is not a constant, so an
            // unknown mode stops the read.
            TransmissionMode transmissionMode = TransmissionMode.valueOf(mode);

            String tagValue;
            jsonParser.nextToken();
            // Custom handling for null values for transmission modes
            if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
                map.put(transmissionMode, null);
                // Without continue, the null token would be read as a value below.
                continue;
            }
            // Scalar values are read as text; for example, the number 3 is stored as "3".
            tagValue = jsonParser.getValueAsString((String) null);
            map.put(transmissionMode, tagValue);
        }

        return map;
    }

    public void writeMap(Map<TransmissionMode, String> map, String fieldName, boolean writeFieldNameForObject,
                         JsonGenerator jsonGenerator) throws IOException {
        // The map is written as an object of field names and values; an entry with a null
        // value writes its name and a JSON null.
        if (writeFieldNameForObject) {
            // The name is written only when requested; otherwise the object starts wherever the
            // generator stands.
            jsonGenerator.writeFieldName(fieldName);
        }
        jsonGenerator.writeStartObject();
        for (Map.Entry<TransmissionMode, String> entry : map.entrySet()) {
            // Keys are written with toString, which readMap turns back into constants through
            // valueOf.
            jsonGenerator.writeFieldName(entry.getKey().toString());
            if (entry.getValue() != null)
                jsonGenerator.writeString(entry.getValue());
            else
                jsonGenerator.writeNull();
        }
        jsonGenerator.writeEndObject();
    }

}
