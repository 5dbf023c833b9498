/*
 * Converts a Contract to and from JSON. Beneficiaries, bills, document groups and the management
 * unit are handed to their own LoganSquare mappers, looked up once when the class loads. parse
 * checks for an object start, then steps onto each field's value and calls parseField. parseField
 * matches the JSON name and fills the Contract through its setters, building the three arrays
 * element by element. serialize emits the same names in the same order and skips null references,
 * so absent lists and objects are left out rather than written as null.
 */
package com.selvivan.henner.core.models.contract;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Contract$$JsonObjectMapper extends JsonMapper<Contract> {
  /**
   * Resolved through LoganSquare.mapperFor during class initialisation. Each nested mapper is
   * shared by every parse and serialize call on this class.
   */
  private static final JsonMapper<Beneficiary> COM_SELVIVAN_HENNER_CORE_MODELS_USER_BENEFICIARY__JSONOBJECTMAPPER = LoganSquare.mapperFor(Beneficiary.class);
  private static final JsonMapper<DocumentGroup> COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_DOCUMENTGROUP__JSONOBJECTMAPPER = LoganSquare.mapperFor(DocumentGroup.class);
  private static final JsonMapper<ManagementUnit> COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_MANAGEMENTUNIT__JSONOBJECTMAPPER = LoganSquare.mapperFor(ManagementUnit.class);
  private static final JsonMapper<Bill> COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_BILL__JSONOBJECTMAPPER = LoganSquare.mapperFor(Bill.class);


  @Override
  public Contract parse(JsonParser jsonParser) throws IOException {
    Contract instance = new Contract();
    // Advances a fresh parser onto its first token. A nested call from an enclosing mapper already
    // sits on the object start.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, such as a JSON null, returns null instead of an empty Contract.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // The array branches stop on END_ARRAY, which is not a start token, so skipChildren leaves
      // them alone. It only skips nested values of fields that parseField ignores.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Contract instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("ayantsDroit".equals(fieldName)) {
      // Only an array is read. A JSON null or any other token sets the list to null, the same
      // state as when the field is absent and the setter never runs.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Beneficiary> collection1;
        collection1 = new ArrayList<Beneficiary>();
        // Each nextToken moves onto the next element's first token, and the element mapper
        // consumes that element. So the loop ends exactly on the closing END_ARRAY.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_SELVIVAN_HENNER_CORE_MODELS_USER_BENEFICIARY__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setBeneficiaries((List<Beneficiary>) collection1);
      } else {
        instance.setBeneficiaries((List<Beneficiary>) null);
      }
    } else if ("estCollectif".equals(fieldName)) {
      instance.setCollective(jsonParser.getValueAsBoolean());
    } else if ("estEditionCertificatAffiliationAutorisee".equals(fieldName)) {
      instance.setEditionCertificateAllowed(jsonParser.getValueAsBoolean());
    } else if ("factures".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Bill> collection2;
        collection2 = new ArrayList<Bill>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Bill's parse returns null for a JSON null element. So [{...}, null] gives a two-entry
          // list whose second entry is null.
          collection2.add(COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_BILL__JSONOBJECTMAPPER.parse(jsonParser));
        }
        // Cast to ArrayList because Contract stores its bills in that type.
        instance.setBills((ArrayList<Bill>) collection2);
      } else {
        instance.setBills((ArrayList<Bill>) null);
      }
    } else if ("groupesDocuments".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<DocumentGroup> collection3;
        collection3 = new ArrayList<DocumentGroup>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection3.add(COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_DOCUMENTGROUP__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setDocumentGroups((List<DocumentGroup>) collection3);
      } else {
        instance.setDocumentGroups((List<DocumentGroup>) null);
      }
    } else if ("identifiantAffiliation".equals(fieldName)) {
      instance.setAffiliationIdentifier(jsonParser.getValueAsInt());
    } else if ("identifiantExterne".equals(fieldName)) {
      instance.setExternalIdentifier(jsonParser.getValueAsString((String) null));
    } else if ("libelle".equals(fieldName)) {
      instance.setLabel(jsonParser.getValueAsString((String) null));
    } else if ("numeroDansIdentifiantExterne".equals(fieldName)) {
      // Read as a long, unlike the int affiliation identifier, so values above 2147483647 keep
      // their value.
      instance.setExternalNumber(jsonParser.getValueAsLong());
    } else if ("trigramme".equals(fieldName)) {
      instance.setTrigram(jsonParser.getValueAsString((String) null));
    } else if ("uniteGestion".equals(fieldName)) {
      // The nested mapper gets the parser positioned on the value's first token, which is where
      // its own parse expects to start.
      instance.setManagementUnit(COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_MANAGEMENTUNIT__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(Contract object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false, the fields are written into an object the caller has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // A null list is omitted entirely, while an empty list is written as [].
    List<Beneficiary> lista = object.getBeneficiaries();
    if (lista != null) {
      jsonGenerator.writeFieldName("ayantsDroit");
      jsonGenerator.writeStartArray();
      for (Beneficiary object1 : lista) {
        // Null elements are dropped. A list [b1, null, b2] is written as two entries and parses
        // back as two.
        if (object1 != null) {
          COM_SELVIVAN_HENNER_CORE_MODELS_USER_BENEFICIARY__JSONOBJECTMAPPER.serialize(object1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Primitive fields are always written, as false or 0 when they were never set.
    jsonGenerator.writeBooleanField("estCollectif", object.getCollective());
    jsonGenerator.writeBooleanField("estEditionCertificatAffiliationAutorisee", object.getEditionCertificateAllowed());
    List<Bill> lista1 = object.getBills();
    if (lista1 != null) {
      jsonGenerator.writeFieldName("factures");
      jsonGenerator.writeStartArray();
      for (Bill object2 : lista1) {
        if (object2 != null) {
          COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_BILL__JSONOBJECTMAPPER.serialize(object2, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<DocumentGroup> lista2 = object.getDocumentGroups();
    if (lista2 != null) {
      jsonGenerator.writeFieldName("groupesDocuments");
      jsonGenerator.writeStartArray();
      for (DocumentGroup object3 : lista2) {
        if (object3 != null) {
          COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_DOCUMENTGROUP__JSONOBJECTMAPPER.serialize(object3, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // The int affiliation identifier is always written, unlike the nullable strings around it.
    jsonGenerator.writeNumberField("identifiantAffiliation", object.getAffiliationIdentifier());
    if (object.getExternalIdentifier() != null) {
      jsonGenerator.writeStringField("identifiantExterne", object.getExternalIdentifier());
    }
    if (object.getLabel() != null) {
      jsonGenerator.writeStringField("libelle", object.getLabel());
    }
    jsonGenerator.writeNumberField("numeroDansIdentifiantExterne", object.getExternalNumber());
    if (object.getTrigram() != null) {
      jsonGenerator.writeStringField("trigramme", object.getTrigram());
    }
    // This code writes only the field name. The nested mapper adds the object braces because it is
    // called with writeStartAndEnd true.
    if (object.getManagementUnit() != null) {
      jsonGenerator.writeFieldName("uniteGestion");
      COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_MANAGEMENTUNIT__JSONOBJECTMAPPER.serialize(object.getManagementUnit(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
