package com.selvivan.henner.core.models.hennerpass;

import com.a.a.a.d_2;
import com.a.a.a.g;
import com.a.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class HennerPassAffiliateAuthorized$$JsonObjectMapper extends JsonMapper<HennerPassAffiliateAuthorized> {
    @Override
    public HennerPassAffiliateAuthorized parse(g jsonParser) throws IOException {
        HennerPassAffiliateAuthorized instance = new HennerPassAffiliateAuthorized();
        if (jsonParser.c() == null) {
            jsonParser.a();
        }
        if (jsonParser.c() != j.START_OBJECT) {
            jsonParser.b();
            // Input that is not a JSON object yields null rather than an empty instance, so
            // callers must handle a null result.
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
    public void parseField(HennerPassAffiliateAuthorized instance, String fieldName, g jsonParser) throws IOException {
        // Only the JSON key "identifiantAyantDroitPourEdition" is read; every other key leaves the
        // instance untouched, so the id stays null when the key is absent.
        if ("identifiantAyantDroitPourEdition".equals(fieldName)) {
            instance.setEditionBeneficiaryId(jsonParser.a((String) null));
        }
    }

    @Override
    public void serialize(HennerPassAffiliateAuthorized object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.c();
        }
        // A null id is left out of the output entirely instead of being written as JSON null, so a
        // round trip keeps it null.
        if (object.getEditionBeneficiaryId() != null) {
            jsonGenerator.a("identifiantAyantDroitPourEdition", object.getEditionBeneficiaryId());
        }
        if (writeStartAndEnd) {
            jsonGenerator.d();
        }
    }
}
