/*
 * Converts a HennerPassRate to and from a flat JSON object of three strings and one boolean. parse
 * moves the parser to an object, loops over its members and calls parseField for each. serialize
 * writes the strings only when non-null but always writes the boolean.
 * HennerPassRateGroup$$JsonObjectMapper calls parse once for each element of its "taux" array.
 */
package com.selvivan.henner.core.models.hennerpass;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class HennerPassRate$$JsonObjectMapper extends JsonMapper<HennerPassRate> {
    @Override
    public HennerPassRate parse(JsonParser jsonParser) throws IOException {
        HennerPassRate instance = new HennerPassRate();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // The loop ends at the object's closing brace, so the parser is left on END_OBJECT, which
        // is what a caller reading an array of rates expects.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(HennerPassRate instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("autreValeur".equals(fieldName)) {
            instance.setAutreValeur(jsonParser.getValueAsString((String) null));
        } else if ("estDeductible".equals(fieldName)) {
            // Only a convertible value sets true; null or an unconvertible value gives false, and
            // an absent member leaves the field at its default false.
            instance.setEstDeductible(jsonParser.getValueAsBoolean());
        } else if ("libelle".equals(fieldName)) {
            instance.setLibelle(jsonParser.getValueAsString((String) null));
        } else if ("valeur".equals(fieldName)) {
            instance.setValeur(jsonParser.getValueAsString((String) null));
        }
    }

    @Override
    public void serialize(HennerPassRate object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getAutreValeur() != null) {
            jsonGenerator.writeStringField("autreValeur", object.getAutreValeur());
        }
        // Always written, so {"libelle":"A"} is written back as
        // {"estDeductible":false,"libelle":"A"}.
        jsonGenerator.writeBooleanField("estDeductible", object.isEstDeductible());
        if (object.getLibelle() != null) {
            jsonGenerator.writeStringField("libelle", object.getLibelle());
        }
        if (object.getValeur() != null) {
            jsonGenerator.writeStringField("valeur", object.getValeur());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
