package com.selvivan.henner.core.models.hennerpass;

import com.a.a.a.d_2;
import com.a.a.a.g;
import com.a.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class HennerPassRate$$JsonObjectMapper extends JsonMapper<HennerPassRate> {
    @Override
    public HennerPassRate parse(g jsonParser) throws IOException {
        HennerPassRate instance = new HennerPassRate();
        if (jsonParser.c() == null) {
            jsonParser.a();
        }
        if (jsonParser.c() != j.START_OBJECT) {
            jsonParser.b();
            // Returns null instead of an instance when the input is not an object.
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
    public void parseField(HennerPassRate instance, String fieldName, g jsonParser) throws IOException {
        // Unknown keys are ignored, with no parent mapper to fall back to.
        if ("autreValeur".equals(fieldName)) {
            instance.setAutreValeur(jsonParser.a((String) null));
        } else if ("estDeductible".equals(fieldName)) {
            // A missing "estDeductible" key leaves the default of false.
            instance.setEstDeductible(jsonParser.p());
        } else if ("libelle".equals(fieldName)) {
            instance.setLibelle(jsonParser.a((String) null));
        } else if ("valeur".equals(fieldName)) {
            instance.setValeur(jsonParser.a((String) null));
        }
    }

    @Override
    public void serialize(HennerPassRate object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.c();
        }
        if (object.getAutreValeur() != null) {
            jsonGenerator.a("autreValeur", object.getAutreValeur());
        }
        // Always emitted, even when false. The string fields are omitted when null.
        jsonGenerator.a("estDeductible", object.isEstDeductible());
        if (object.getLibelle() != null) {
            jsonGenerator.a("libelle", object.getLibelle());
        }
        if (object.getValeur() != null) {
            jsonGenerator.a("valeur", object.getValeur());
        }
        if (writeStartAndEnd) {
            jsonGenerator.d();
        }
    }
}
