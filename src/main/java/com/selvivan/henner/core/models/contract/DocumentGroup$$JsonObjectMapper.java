/*
 * Converts DocumentGroup to and from JSON with LoganSquare on Jackson's streaming API, mapping the
 * keys "documents", "groupesDocuments" and "titre" onto documents, documentGroups and title. parse
 * steps through an object's fields and passes each value to parseField. For arrays, parseField
 * builds the list element by element through the Document mapper, or through the DocumentGroup
 * mapper for nested groups, so trees of any depth are read recursively. serialize writes the same
 * keys back and leaves out null properties and null list elements.
 */
package com.selvivan.henner.core.models.contract;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DocumentGroup$$JsonObjectMapper extends JsonMapper<DocumentGroup> {
  /**
   * Mapper that LoganSquare supplies for DocumentGroup, used for entries of "groupesDocuments" so
   * that a group can contain groups.
   */
  private static final JsonMapper<DocumentGroup> COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_DOCUMENTGROUP__JSONOBJECTMAPPER = LoganSquare.mapperFor(DocumentGroup.class);
  private static final JsonMapper<Document> COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_DOCUMENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Document.class);

  @Override
  public DocumentGroup parse(JsonParser jsonParser) throws IOException {
    DocumentGroup instance = new DocumentGroup();
    // On a fresh parser no token is current yet, so it advances to the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as JSON null or a string, yields null. skipChildren
    // also steps over a whole array, so the parser still ends on that value.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass lands on a field name, reads it, and then advances to the value.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For unrecognised keys this steps over an object or array value, so the next nextToken
      // reaches the following field. After a consumed array the current token is END_ARRAY, and
      // the call does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DocumentGroup instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("documents".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<Document> collection1 = new ArrayList<Document>();
        // Each nextToken moves to the start of an element, and the Document mapper consumes it
        // through its END_OBJECT. A JSON null element parses to null and is added as null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_DOCUMENT__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setDocuments(collection1);
      } else {
        // A non-array value, such as null, clears the list instead of keeping an earlier one.
        instance.setDocuments((List<Document>) null);
      }
    } else if ("groupesDocuments".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<DocumentGroup> collection1 = new ArrayList<DocumentGroup>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_DOCUMENTGROUP__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setDocumentGroups(collection1);
      } else {
        instance.setDocumentGroups((List<DocumentGroup>) null);
      }
    } else if ("titre".equals(fieldName)) {
      // Strings, numbers and booleans come back as text. JSON null, objects and arrays give null.
      instance.setTitle(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(DocumentGroup object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller that already opened an object write these fields into it.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<Document> lslocalvariableDocumentsList1 = object.getDocuments();
    // A null list omits the key, while an empty list writes [].
    if (lslocalvariableDocumentsList1 != null) {
      jsonGenerator.writeFieldName("documents");
      jsonGenerator.writeStartArray();
      for (Document lslocalvariableElement1 : lslocalvariableDocumentsList1) {
        // Null elements are dropped, so [a, null, b] is written as [a, b].
        if (lslocalvariableElement1 != null) {
          COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_DOCUMENT__JSONOBJECTMAPPER.serialize(lslocalvariableElement1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<DocumentGroup> lslocalvariableGroupeDocumentsList1 = object.getDocumentGroups();
    if (lslocalvariableGroupeDocumentsList1 != null) {
      jsonGenerator.writeFieldName("groupesDocuments");
      jsonGenerator.writeStartArray();
      for (DocumentGroup lslocalvariableElement1 : lslocalvariableGroupeDocumentsList1) {
        if (lslocalvariableElement1 != null) {
          COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_DOCUMENTGROUP__JSONOBJECTMAPPER.serialize(lslocalvariableElement1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("titre", object.getTitle());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
