/*
 * Maps a PriorAgreementForms object to and from JSON with one shared Document mapper for all five
 * keys. parse reads the object key by key through parseField, where four keys each take a single
 * Document and demandesRemboursement takes an array of them. serialize writes
 * demandesRemboursement first, then the four single documents, skipping every null.
 */
package com.selvivan.henner.core.models.forms;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.models.contract.Document;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PriorAgreementForms$$JsonObjectMapper extends JsonMapper<PriorAgreementForms> {
  /**
   * One Document mapper serves both the list elements and the four single-document fields.
   */
  private static final JsonMapper<Document> COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_DOCUMENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Document.class);

  @Override
  public PriorAgreementForms parse(JsonParser jsonParser) throws IOException {
    PriorAgreementForms instance = new PriorAgreementForms();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A top-level null or array yields null instead of an empty object.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Lets unknown keys with object or array values be skipped; values parseField consumed leave
      // nothing to skip.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PriorAgreementForms instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("demandesRemboursement".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Document> list = new ArrayList<Document>();
        // Each element parse leaves the cursor on that element's last token, so nextToken moves to
        // the next element or the closing bracket; [{},{}] gives two Documents.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Document item = COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_DOCUMENT__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(item);
        }
        instance.setDemandesRemboursement(list);
      } else {
        // A JSON null or any non-array value sets the list to null, not to an empty list.
        instance.setDemandesRemboursement((List<Document>) null);
      }
    } else if ("documentActesEnSerie".equals(fieldName)) {
      // If the value is not an object, the Document mapper skips it and returns null, so this
      // field ends up null.
      instance.setDocumentActesEnSerie(COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_DOCUMENT__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("documentCommun".equals(fieldName)) {
      instance.setDocumentCommun(COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_DOCUMENT__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("documentDentaire".equals(fieldName)) {
      instance.setDocumentDentaire(COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_DOCUMENT__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("documentHospitalisation".equals(fieldName)) {
      instance.setDocumentHospitalisation(COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_DOCUMENT__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(PriorAgreementForms object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<Document> lista = object.getDemandesRemboursement();
    if (lista != null) {
      jsonGenerator.writeFieldName("demandesRemboursement");
      jsonGenerator.writeStartArray();
      for (Document object1 : lista) {
        // Null entries are not written, so a list parsed with null elements serializes shorter.
        if (object1 != null) {
          COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_DOCUMENT__JSONOBJECTMAPPER.serialize(object1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getDocumentActesEnSerie() != null) {
      // The key is written first, and the nested call is passed true so it supplies the braces of
      // the document's own object.
      jsonGenerator.writeFieldName("documentActesEnSerie");
      COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_DOCUMENT__JSONOBJECTMAPPER.serialize(object.getDocumentActesEnSerie(), jsonGenerator, true);
    }
    if (object.getDocumentCommun() != null) {
      jsonGenerator.writeFieldName("documentCommun");
      COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_DOCUMENT__JSONOBJECTMAPPER.serialize(object.getDocumentCommun(), jsonGenerator, true);
    }
    if (object.getDocumentDentaire() != null) {
      jsonGenerator.writeFieldName("documentDentaire");
      COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_DOCUMENT__JSONOBJECTMAPPER.serialize(object.getDocumentDentaire(), jsonGenerator, true);
    }
    if (object.getDocumentHospitalisation() != null) {
      jsonGenerator.writeFieldName("documentHospitalisation");
      COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_DOCUMENT__JSONOBJECTMAPPER.serialize(object.getDocumentHospitalisation(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
