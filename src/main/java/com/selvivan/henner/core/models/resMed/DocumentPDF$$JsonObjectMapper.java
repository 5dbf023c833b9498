package com.selvivan.henner.core.models.resMed;

import com.a.a.a.d_2;
import com.a.a.a.g;
import com.a.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Maps DocumentPDF to and from JSON. The keys differ from the field names, for example fileName is
 * "nomFichier".
 */
public final class DocumentPDF$$JsonObjectMapper extends JsonMapper<DocumentPDF> {
    @Override
    public DocumentPDF parse(g jsonParser) throws IOException {
        DocumentPDF instance = new DocumentPDF();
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
    public void parseField(DocumentPDF instance, String fieldName, g jsonParser) throws IOException {
        // Each known key sets one string field. Null is passed as the fallback, so a missing
        // string value leaves the field null. Unknown keys are ignored.
        if ("extension".equals(fieldName)) {
            instance.setExtension(jsonParser.a((String) null));
        } else if ("fluxBase64".equals(fieldName)) {
            instance.setBase64Content(jsonParser.a((String) null));
        } else if ("identifiant".equals(fieldName)) {
            instance.setIdentifier(jsonParser.a((String) null));
        } else if ("nomFichier".equals(fieldName)) {
            instance.setFileName(jsonParser.a((String) null));
        } else if ("typeMime".equals(fieldName)) {
            instance.setMimeType(jsonParser.a((String) null));
        }
    }

    @Override
    public void serialize(DocumentPDF object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.c();
        }
        // Null fields are left out of the output instead of being written as JSON null, so a round
        // trip keeps absent keys absent.
        if (object.getExtension() != null) {
            jsonGenerator.a("extension", object.getExtension());
        }
        if (object.getBase64Content() != null) {
            jsonGenerator.a("fluxBase64", object.getBase64Content());
        }
        if (object.getIdentifier() != null) {
            jsonGenerator.a("identifiant", object.getIdentifier());
        }
        if (object.getFileName() != null) {
            jsonGenerator.a("nomFichier", object.getFileName());
        }
        if (object.getMimeType() != null) {
            jsonGenerator.a("typeMime", object.getMimeType());
        }
        if (writeStartAndEnd) {
            jsonGenerator.d();
        }
    }
}
