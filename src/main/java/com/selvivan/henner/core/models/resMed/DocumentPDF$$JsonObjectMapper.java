/*
 * Converts a DocumentPDF to and from a flat JSON object with five string keys: "extension",
 * "fluxBase64", "identifiant", "nomFichier" and "typeMime". parse advances through the object's
 * keys and passes each one to parseField, which sends a known key to its setter and ignores the
 * rest. serialize writes each field that is not null. A top-level value that is not an object
 * makes parse return null.
 */
package com.selvivan.henner.core.models.resMed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class DocumentPDF$$JsonObjectMapper extends JsonMapper<DocumentPDF> {
    @Override
    public DocumentPDF parse(JsonParser jsonParser) throws IOException {
        DocumentPDF instance = new DocumentPDF();
        // Only a parser that has not yet produced a token is advanced; a parser that is already
        // placed must be at START_OBJECT.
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
            // Skips the body of an unmatched object or array value; for the scalar keys read above
            // it has no effect.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(DocumentPDF instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("extension".equals(fieldName)) {
            // getValueAsString with a null default turns JSON null, objects and arrays into null,
            // while numbers and booleans come back as their text.
            instance.setExtension(jsonParser.getValueAsString((String) null));
        } else if ("fluxBase64".equals(fieldName)) {
            instance.setBase64Content(jsonParser.getValueAsString((String) null));
        } else if ("identifiant".equals(fieldName)) {
            instance.setIdentifier(jsonParser.getValueAsString((String) null));
        } else if ("nomFichier".equals(fieldName)) {
            instance.setFileName(jsonParser.getValueAsString((String) null));
        } else if ("typeMime".equals(fieldName)) {
            instance.setMimeType(jsonParser.getValueAsString((String) null));
        }
    }

    @Override
    public void serialize(DocumentPDF object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null fields are left out entirely, so a document parsed with a missing key is written
        // without that key rather than with a null value.
        if (object.getExtension() != null) {
            jsonGenerator.writeStringField("extension", object.getExtension());
        }
        if (object.getBase64Content() != null) {
            jsonGenerator.writeStringField("fluxBase64", object.getBase64Content());
        }
        if (object.getIdentifier() != null) {
            jsonGenerator.writeStringField("identifiant", object.getIdentifier());
        }
        if (object.getFileName() != null) {
            jsonGenerator.writeStringField("nomFichier", object.getFileName());
        }
        if (object.getMimeType() != null) {
            jsonGenerator.writeStringField("typeMime", object.getMimeType());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
