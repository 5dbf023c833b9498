package com.selvivan.henner.core.models.hennerpass;

import com.a.a.a.d_2;
import com.a.a.a.g;
import com.a.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.models.contract.ManagementUnit;

import java.io.IOException;

public final class HennerPassContact$$JsonObjectMapper extends JsonMapper<HennerPassContact> {
    /**
     * Mapper for the superclass, used for keys this class does not declare and for writing the
     * inherited fields.
     */
    private static final JsonMapper<ManagementUnit> parentObjectMapper = LoganSquare.mapperFor(ManagementUnit.class);

    @Override
    public HennerPassContact parse(g jsonParser) throws IOException {
        HennerPassContact instance = new HennerPassContact();
        if (jsonParser.c() == null) {
            jsonParser.a();
        }
        if (jsonParser.c() != j.START_OBJECT) {
            jsonParser.b();
            // Non-object input returns null, not an empty contact.
            return null;
        }
        while (jsonParser.a() != j.END_OBJECT) {
            String fieldName = jsonParser.d();
            jsonParser.a();
            parseField(instance, fieldName, jsonParser);
            jsonParser.b();
        }
        return instance;
    }

    @Override
    public void parseField(HennerPassContact instance, String fieldName, g jsonParser) throws IOException {
        if ("estReseauHealix".equals(fieldName)) {
            instance.setEstReseauHealix(jsonParser.p());
        } else if ("libelle1".equals(fieldName)) {
            instance.setLibelle1(jsonParser.a((String) null));
        } else if ("libelle2".equals(fieldName)) {
            instance.setLibelle2(jsonParser.a((String) null));
        } else if ("logo".equals(fieldName)) {
            instance.setLogo(jsonParser.a((String) null));
        } else if ("sousTitre".equals(fieldName)) {
            instance.setSousTitre(jsonParser.a((String) null));
        } else if ("titre".equals(fieldName)) {
            instance.setTitre(jsonParser.a((String) null));
        } else {
            // Any unmatched key goes to the ManagementUnit mapper, so inherited fields are filled
            // from the same JSON object.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(HennerPassContact object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.c();
        }
        // The boolean is always written, even when false, while the string fields are skipped when
        // null.
        jsonGenerator.a("estReseauHealix", object.isEstReseauHealix());
        if (object.getLibelle1() != null) {
            jsonGenerator.a("libelle1", object.getLibelle1());
        }
        if (object.getLibelle2() != null) {
            jsonGenerator.a("libelle2", object.getLibelle2());
        }
        if (object.getLogo() != null) {
            jsonGenerator.a("logo", object.getLogo());
        }
        if (object.getSousTitre() != null) {
            jsonGenerator.a("sousTitre", object.getSousTitre());
        }
        if (object.getTitre() != null) {
            jsonGenerator.a("titre", object.getTitre());
        }
        // Passing false writes the parent's fields into this same object instead of opening a
        // nested one. It must come before the closing call below.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.d();
        }
    }
}
