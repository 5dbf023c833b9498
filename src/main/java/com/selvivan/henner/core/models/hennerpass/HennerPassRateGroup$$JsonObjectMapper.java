/*
 * Converts a HennerPassRateGroup to and from JSON: three strings and a "taux" array of rates. Each
 * rate is read and written by HennerPassRate$$JsonObjectMapper. parse loops over the members and
 * passes each to parseField, and the rate array is consumed up to its END_ARRAY, so the loop's
 * skipChildren has nothing left to skip. serialize writes the strings when non-null, then the
 * array when the list is non-null.
 */
package com.selvivan.henner.core.models.hennerpass;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class HennerPassRateGroup$$JsonObjectMapper extends JsonMapper<HennerPassRateGroup> {
    /**
     * The rate mapper is looked up once, when the class loads, and it is shared by all calls.
     */
    private static final JsonMapper<HennerPassRate> rateMapper = LoganSquare.mapperFor(HennerPassRate.class);

    @Override
    public HennerPassRateGroup parse(JsonParser jsonParser) throws IOException {
        HennerPassRateGroup instance = new HennerPassRateGroup();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass reads a member name, moves to its value and lets parseField read it;
        // skipChildren then moves past any object or array parseField left unread.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(HennerPassRateGroup instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("annotation".equals(fieldName)) {
            instance.setAnnotation(jsonParser.getValueAsString((String) null));
        } else if ("informationHospitalisationUrgence".equals(fieldName)) {
            instance.setUrgencyHospitalisationInfo(jsonParser.getValueAsString((String) null));
        } else if ("libelle".equals(fieldName)) {
            instance.setLibelle(jsonParser.getValueAsString((String) null));
        } else if ("taux".equals(fieldName)) {
            // Only a JSON array builds a list; for [{"libelle":"A"},{"libelle":"B"}] this gives
            // two rates in input order.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<HennerPassRate> collection1 = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection1.add(rateMapper.parse(jsonParser));
                }
                instance.setRates(collection1);
                // The early return keeps the null assignment below from overwriting the list just
                // built.
                return;
            }
            // Reached when "taux" is JSON null or not an array, so the rates become null rather
            // than an empty list.
            instance.setRates((List) null);
        }
    }

    @Override
    public void serialize(HennerPassRateGroup object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getAnnotation() != null) {
            jsonGenerator.writeStringField("annotation", object.getAnnotation());
        }
        if (object.getUrgencyHospitalisationInfo() != null) {
            jsonGenerator.writeStringField("informationHospitalisationUrgence", object.getUrgencyHospitalisationInfo());
        }
        if (object.getLibelle() != null) {
            jsonGenerator.writeStringField("libelle", object.getLibelle());
        }
        // A null list leaves "taux" out, and an empty one is written as [].
        List<HennerPassRate> lista = object.getRates();
        if (lista != null) {
            jsonGenerator.writeFieldName("taux");
            jsonGenerator.writeStartArray();
            for (HennerPassRate rate : lista) {
                // Null rates are skipped, so the array written can be shorter than the list.
                if (rate != null) {
                    rateMapper.serialize(rate, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
