/*
 * Converts a Document to and from JSON with the same scheme as the sibling mappers. parse checks
 * for an object start, walks each field and passes its value to parseField, which maps the JSON
 * name to a Document setter. serialize writes those names back. Every field but the identifier is
 * a string, read with a null default and left out of the output when null.
 */
package com.selvivan.henner.core.models.contract;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Document$$JsonObjectMapper extends JsonMapper<Document> {

  @Override
  public Document parse(JsonParser jsonParser) throws IOException {
    Document instance = new Document();
    // Moves a fresh parser onto its first token before the object-start check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or any other non-object value gives null rather than an empty Document.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the nested object or array of any field parseField does not read, keeping the loop
      // on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Document instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("extension".equals(fieldName)) {
      instance.setExtension(jsonParser.getValueAsString((String) null));
    } else if ("fluxBase64".equals(fieldName)) {
      // The base64 content is stored as the raw string; nothing is decoded here.
      instance.setBase64Flux(jsonParser.getValueAsString((String) null));
    } else if ("identifiant".equals(fieldName)) {
      // A value that cannot become an int yields 0, Jackson's default for getValueAsInt.
      instance.setIdentifier(jsonParser.getValueAsInt());
    } else if ("identifiantType".equals(fieldName)) {
      instance.setIdentifierType(jsonParser.getValueAsString((String) null));
    } else if ("nomFichier".equals(fieldName)) {
      instance.setFileName(jsonParser.getValueAsString((String) null));
    } else if ("taille".equals(fieldName)) {
      // Read as a string, so a JSON number such as 2048 is stored as the text "2048".
      instance.setSize(jsonParser.getValueAsString((String) null));
    } else if ("titre".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(Document object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getExtension() != null) {
      jsonGenerator.writeStringField("extension", object.getExtension());
    }
    if (object.getBase64Flux() != null) {
      jsonGenerator.writeStringField("fluxBase64", object.getBase64Flux());
    }
    // The identifier is always written, as 0 if it was never set.
    jsonGenerator.writeNumberField("identifiant", object.getIdentifier());
    if (object.getIdentifierType() != null) {
      jsonGenerator.writeStringField("identifiantType", object.getIdentifierType());
    }
    if (object.getFileName() != null) {
      jsonGenerator.writeStringField("nomFichier", object.getFileName());
    }
    if (object.getSize() != null) {
      jsonGenerator.writeStringField("taille", object.getSize());
    }
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("titre", object.getTitle());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
