package com.selvivan.henner.core.models.resMed;

import com.a.a.a.d_2;
import com.a.a.a.g;
import com.a.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Maps OpeningHours using the single key "open_now".
 */
public final class GoogleDetailsResult$OpeningHours$$JsonObjectMapper extends JsonMapper<GoogleDetailsResult.OpeningHours> {
    @Override
    public GoogleDetailsResult.OpeningHours parse(g jsonParser) throws IOException {
        GoogleDetailsResult.OpeningHours instance = new GoogleDetailsResult.OpeningHours();
        if (jsonParser.c() == null) {
            jsonParser.a();
        }
        if (jsonParser.c() != j.START_OBJECT) {
            jsonParser.b();
            // Returns null instead of an instance when the value does not start with START_OBJECT.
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
    public void parseField(GoogleDetailsResult.OpeningHours instance, String fieldName, g jsonParser) throws IOException {
        if ("open_now".equals(fieldName)) {
            // Any other key is ignored, and a missing "open_now" leaves openNow false.
            instance.setOpenNow(jsonParser.p());
        }
    }

    @Override
    public void serialize(GoogleDetailsResult.OpeningHours object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.c();
        }
        // Always written, even when false, because a boolean field cannot be absent.
        jsonGenerator.a("open_now", object.getOpenNow());
        if (writeStartAndEnd) {
            jsonGenerator.d();
        }
    }
}
