package com.selvivan.henner.core.models.refund.response;

import com.a.a.a.d_2;
import com.a.a.a.g;
import com.a.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.models.refund.RefundActLine;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps RefundActLineAttachmentResponse to and from JSON using the key "lignesActesEnErreur".
 */
public final class RefundActLineAttachmentResponse$$JsonObjectMapper extends JsonMapper<RefundActLineAttachmentResponse> {
    /**
     * Shared act line mapper, created once for the class. It is the same kind of mapper the
     * request uses.
     */
    private static final JsonMapper<RefundActLine> COM_SELVIVAN_HENNER_CORE_MODELS_REFUND_REFUNDACTLINE__JSONOBJECTMAPPER = LoganSquare.mapperFor(RefundActLine.class);

    @Override
    public RefundActLineAttachmentResponse parse(g jsonParser) throws IOException {
        RefundActLineAttachmentResponse instance = new RefundActLineAttachmentResponse();
        if (jsonParser.c() == null) {
            jsonParser.a();
        }
        // Returns null instead of an instance when the value does not start with START_OBJECT.
        if (jsonParser.c() != j.START_OBJECT) {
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
    public void parseField(RefundActLineAttachmentResponse instance, String fieldName, g jsonParser) throws IOException {
        // Only "lignesActesEnErreur" is read. Any other key leaves errorLines untouched.
        if ("lignesActesEnErreur".equals(fieldName)) {
            // A non-array value, including JSON null, sets errorLines to null rather than an empty
            // list.
            if (jsonParser.c() == j.START_ARRAY) {
                List<RefundActLine> collection = new ArrayList<>();
                while (jsonParser.a() != j.END_ARRAY) {
                    // Elements that are not objects come back as null and are kept in the list.
                    RefundActLine object = COM_SELVIVAN_HENNER_CORE_MODELS_REFUND_REFUNDACTLINE__JSONOBJECTMAPPER.parse(jsonParser);
                    collection.add(object);
                }
                instance.setErrorLines(collection);
                return;
            }
            instance.setErrorLines(null);
        }
    }

    @Override
    public void serialize(RefundActLineAttachmentResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.c();
        }
        List<RefundActLine> lignesActesEnErreur = object.getErrorLines();
        // The key is left out when the list is null. An empty list is written as [].
        if (lignesActesEnErreur != null) {
            jsonGenerator.a("lignesActesEnErreur");
            jsonGenerator.a();
            for (RefundActLine refundactline : lignesActesEnErreur) {
                // Null entries are skipped, so the written array can be shorter than the list.
                if (refundactline != null) {
                    COM_SELVIVAN_HENNER_CORE_MODELS_REFUND_REFUNDACTLINE__JSONOBJECTMAPPER.serialize(refundactline, jsonGenerator, true);
                }
            }
            jsonGenerator.b();
        }
        if (writeStartAndEnd) {
            jsonGenerator.d();
        }
    }
}
