package com.selvivan.henner.core.models.hennerpass;

import com.a.a.a.d_2;
import com.a.a.a.g;
import com.a.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class HennerPassRequest$$JsonObjectMapper extends JsonMapper<HennerPassRequest> {
    /**
     * Nested mapper for the "droitsAffiliation" object.
     */
    private static final JsonMapper<HennerPassAffiliateAuthorized> affiliateAuthorizedMapper = LoganSquare.mapperFor(HennerPassAffiliateAuthorized.class);

    @Override
    public HennerPassRequest parse(g jsonParser) throws IOException {
        HennerPassRequest instance = new HennerPassRequest();
        if (jsonParser.c() == null) {
            jsonParser.a();
        }
        if (jsonParser.c() != j.START_OBJECT) {
            jsonParser.b();
            // Returns null when the input is not an object.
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
    public void parseField(HennerPassRequest instance, String fieldName, g jsonParser) throws IOException {
        if ("droitsAffiliation".equals(fieldName)) {
            // The nested mapper returns null for a non-object value, which leaves
            // affiliationRights null.
            instance.setAffiliationRights(affiliateAuthorizedMapper.parse(jsonParser));
        } else if ("identifiantExterneContrat".equals(fieldName)) {
            instance.setExternalContractId(jsonParser.a((String) null));
        }
    }

    @Override
    public void serialize(HennerPassRequest object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.c();
        }
        if (object.getAffiliationRights() != null) {
            // The key is written first, then the nested object with its own braces (true).
            jsonGenerator.a("droitsAffiliation");
            affiliateAuthorizedMapper.serialize(object.getAffiliationRights(), jsonGenerator, true);
        }
        // A null contract id is omitted, not written as JSON null.
        if (object.getExternalContractId() != null) {
            jsonGenerator.a("identifiantExterneContrat", object.getExternalContractId());
        }
        if (writeStartAndEnd) {
            jsonGenerator.d();
        }
    }
}
