package com.selvivan.henner.core.models.hennerpass;

import com.a.a.a.d_2;
import com.a.a.a.g;
import com.a.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class HennerPassRateGroup$$JsonObjectMapper extends JsonMapper<HennerPassRateGroup> {
    private static final JsonMapper<HennerPassRate> rateMapper = LoganSquare.mapperFor(HennerPassRate.class);

    @Override
    public HennerPassRateGroup parse(g jsonParser) throws IOException {
        HennerPassRateGroup instance = new HennerPassRateGroup();
        if (jsonParser.c() == null) {
            jsonParser.a();
        }
        if (jsonParser.c() != j.START_OBJECT) {
            jsonParser.b();
            // Returns null for input that is not an object.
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
    public void parseField(HennerPassRateGroup instance, String fieldName, g jsonParser) throws IOException {
        if ("annotation".equals(fieldName)) {
            instance.setAnnotation(jsonParser.a((String) null));
        } else if ("informationHospitalisationUrgence".equals(fieldName)) {
            instance.setUrgencyHospitalisationInfo(jsonParser.a((String) null));
        } else if ("libelle".equals(fieldName)) {
            instance.setLibelle(jsonParser.a((String) null));
        } else if ("taux".equals(fieldName)) {
            // Only an array fills the list. JSON null or any other value sets rates to null, and
            // an empty array gives an empty list.
            if (jsonParser.c() == j.START_ARRAY) {
                ArrayList<HennerPassRate> collection1 = new ArrayList<>();
                while (jsonParser.a() != j.END_ARRAY) {
                    // A non-object element is added as null, since the rate mapper returns null
                    // for it.
                    collection1.add(rateMapper.parse(jsonParser));
                }
                instance.setRates(collection1);
                // Returns early so the null assignment below runs only for non-array values.
                return;
            }
            instance.setRates((List) null);
        }
    }

    @Override
    public void serialize(HennerPassRateGroup object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.c();
        }
        if (object.getAnnotation() != null) {
            jsonGenerator.a("annotation", object.getAnnotation());
        }
        if (object.getUrgencyHospitalisationInfo() != null) {
            jsonGenerator.a("informationHospitalisationUrgence", object.getUrgencyHospitalisationInfo());
        }
        if (object.getLibelle() != null) {
            jsonGenerator.a("libelle", object.getLibelle());
        }
        List<HennerPassRate> lista = object.getRates();
        // A null list omits the "taux" key entirely.
        if (lista != null) {
            jsonGenerator.a("taux");
            jsonGenerator.a();
            for (HennerPassRate rate : lista) {
                // Null rates are not written, so [r1, null] serializes as a single element.
                if (rate != null) {
                    rateMapper.serialize(rate, jsonGenerator, true);
                }
            }
            jsonGenerator.b();
        }
        if (writeStartAndEnd) {
            jsonGenerator.d();
        }
    }
}
