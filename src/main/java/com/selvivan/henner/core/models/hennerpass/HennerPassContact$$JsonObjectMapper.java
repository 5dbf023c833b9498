/*
 * Converts a HennerPassContact to and from a JSON object. The six members declared on
 * HennerPassContact are handled here, and every other member name is passed on to the
 * ManagementUnit mapper. That mapper also writes the inherited fields into the same object. parse
 * reads one object's members and calls parseField for each, and serialize writes the own fields
 * first, then the parent's, between a single pair of braces.
 */
package com.selvivan.henner.core.models.hennerpass;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.models.contract.ManagementUnit;

import java.io.IOException;

public final class HennerPassContact$$JsonObjectMapper extends JsonMapper<HennerPassContact> {
    /**
     * The parent mapper is looked up once, when this class is loaded, and it is shared by all
     * calls.
     */
    private static final JsonMapper<ManagementUnit> parentObjectMapper = LoganSquare.mapperFor(ManagementUnit.class);

    @Override
    public HennerPassContact parse(JsonParser jsonParser) throws IOException {
        HennerPassContact instance = new HennerPassContact();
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
    public void parseField(HennerPassContact instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("estReseauHealix".equals(fieldName)) {
            // Only a convertible value sets true; null or an unconvertible value gives false.
            instance.setEstReseauHealix(jsonParser.getValueAsBoolean());
        } else if ("libelle1".equals(fieldName)) {
            instance.setLibelle1(jsonParser.getValueAsString((String) null));
        } else if ("libelle2".equals(fieldName)) {
            instance.setLibelle2(jsonParser.getValueAsString((String) null));
        } else if ("logo".equals(fieldName)) {
            instance.setLogo(jsonParser.getValueAsString((String) null));
        } else if ("sousTitre".equals(fieldName)) {
            instance.setSousTitre(jsonParser.getValueAsString((String) null));
        } else if ("titre".equals(fieldName)) {
            instance.setTitre(jsonParser.getValueAsString((String) null));
        } else {
            // Names not matched above go to the parent mapper, so ManagementUnit members are
            // filled in on the same instance; a name the parent also ignores is dropped.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(HennerPassContact object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // The boolean is always written, unlike the strings, so a contact parsed without
        // "estReseauHealix" is written back with false.
        jsonGenerator.writeBooleanField("estReseauHealix", object.isEstReseauHealix());
        if (object.getLibelle1() != null) {
            jsonGenerator.writeStringField("libelle1", object.getLibelle1());
        }
        if (object.getLibelle2() != null) {
            jsonGenerator.writeStringField("libelle2", object.getLibelle2());
        }
        if (object.getLogo() != null) {
            jsonGenerator.writeStringField("logo", object.getLogo());
        }
        if (object.getSousTitre() != null) {
            jsonGenerator.writeStringField("sousTitre", object.getSousTitre());
        }
        if (object.getTitre() != null) {
            jsonGenerator.writeStringField("titre", object.getTitre());
        }
        // Passing false stops the parent from opening a second object, so its fields land inside
        // the braces written here.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
