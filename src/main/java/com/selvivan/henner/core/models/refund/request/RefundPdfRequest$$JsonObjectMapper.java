package com.selvivan.henner.core.models.refund.request;

import com.a.a.a.d_2;
import com.a.a.a.g;
import com.a.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Maps RefundPdfRequest to and from JSON using the single key "identifiantReleve".
 */
public final class RefundPdfRequest$$JsonObjectMapper extends JsonMapper<RefundPdfRequest> {
    @Override
    public RefundPdfRequest parse(g jsonParser) throws IOException {
        RefundPdfRequest instance = new RefundPdfRequest();
        if (jsonParser.c() == null) {
            jsonParser.a();
        }
        if (jsonParser.c() != j.START_OBJECT) {
            // Returns null instead of an instance when the value does not start with START_OBJECT.
            jsonParser.b();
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
    public void parseField(RefundPdfRequest instance, String fieldName, g jsonParser) throws IOException {
        if ("identifiantReleve".equals(fieldName)) {
            // Keys other than "identifiantReleve" are ignored and leave the id at 0.
            instance.setStatementId(jsonParser.m());
        }
    }

    @Override
    public void serialize(RefundPdfRequest object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.c();
        }
        // Always written, even when 0, because an int cannot be absent.
        jsonGenerator.a("identifiantReleve", object.getStatementId());
        if (writeStartAndEnd) {
            jsonGenerator.d();
        }
    }
}
