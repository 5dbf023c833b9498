/*
 * Reads and writes a ResMedPartner as a JSON object keyed by the names in its @JsonField
 * annotations. parse walks the object one field at a time and hands each value to parseField,
 * which calls the matching setter, passing nested objects to the LoganSquare mappers held in the
 * static fields and the identifiantType code to PartnerTypeConverter. serialize writes the same
 * keys back in the same order parseField tests them, leaving out null values. Keys that parseField
 * does not test are skipped, so extra fields in the input do not stop parsing.
 */
package com.selvivan.henner.core.models.resMed;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.models.networkCare.NetworkCareCoordinates;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ResMedPartner$$JsonObjectMapper extends JsonMapper<ResMedPartner> {
  /**
   * Mappers for the nested types are looked up once when the class loads and shared by every call;
   * each returns null when the value it is given is not a JSON object.
   */
  private static final JsonMapper<ResMedCommunicationMode> COM_SELVIVAN_HENNER_CORE_MODELS_RESMED_RESMEDCOMMUNICATIONMODE__JSONOBJECTMAPPER = LoganSquare.mapperFor(ResMedCommunicationMode.class);
  private static final JsonMapper<DocumentPDF> COM_SELVIVAN_HENNER_CORE_MODELS_RESMED_DOCUMENTPDF__JSONOBJECTMAPPER = LoganSquare.mapperFor(DocumentPDF.class);
  private static final JsonMapper<NetworkCareCoordinates> COM_SELVIVAN_HENNER_CORE_MODELS_NETWORKCARE_NETWORKCARECOORDINATES__JSONOBJECTMAPPER = LoganSquare.mapperFor(NetworkCareCoordinates.class);
  /**
   * Single converter instance shared by all partners; it turns the identifiantType text into a
   * PartnerType and back.
   */
  protected static final PartnerType.PartnerTypeConverter COM_SELVIVAN_HENNER_CORE_MODELS_RESMED_RESMEDTYPEENUM_ENUMCONVERTER = new PartnerType.PartnerTypeConverter();

  @Override
  public ResMedPartner parse(JsonParser jsonParser) throws IOException {
    ResMedPartner instance = new ResMedPartner();
    // A fresh parser has no current token until nextToken is called; a parser already positioned
    // by an enclosing mapper, such as the one reading the partenaires array, is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, including a JSON null, yields null instead of an empty
    // instance; skipChildren first moves past an array so the caller's parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads the FIELD_NAME token, then advances to its value before dispatch; the loop
    // ends only at this object's own END_OBJECT because nested values are consumed either by
    // parseField or by skipChildren.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For a key parseField ignores, the parser still sits on the value's START_OBJECT or
      // START_ARRAY and skipChildren jumps to the matching end; for scalars, and for values
      // already read to their end, it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ResMedPartner instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("coordonnees".equals(fieldName)) {
      // A JSON null here reaches the nested mapper, which returns null, so the coordinates are set
      // to null rather than left unchanged.
      instance.setCoordinates(COM_SELVIVAN_HENNER_CORE_MODELS_NETWORKCARE_NETWORKCARECOORDINATES__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("descriptions".equals(fieldName)) {
        // Array fields accept only a real array; any other value, including null, sets the list to
        // null. Each element is read as text, so a number 5 becomes "5" and a null element becomes
        // a null entry, e.g. ["a", null] gives a two-item list.
        if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          ArrayList<String> collection1 = new ArrayList<String>();
          while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
              String collection1Item1 = jsonParser.getValueAsString((String) null);
            collection1.add(collection1Item1);
          }
          instance.setDescriptions(collection1);
        } else {
          instance.setDescriptions((List<String>) null);
        }
    } else if ("documentPartenairesRattaches".equals(fieldName)) {
      instance.setAttachedDocument(COM_SELVIVAN_HENNER_CORE_MODELS_RESMED_DOCUMENTPDF__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("genre".equals(fieldName)) {
        instance.setGenre(jsonParser.getValueAsString((String) null));
    } else if ("identifiant".equals(fieldName)) {
        instance.setIdentifier(jsonParser.getValueAsString((String) null));
    } else if ("identifiantType".equals(fieldName)) {
        // The converter reads the value as text and maps it through fromCode, so "4" becomes
        // DOCTOR and an unlisted code such as "11" becomes null.
        instance.setIdentifierType((PartnerType) COM_SELVIVAN_HENNER_CORE_MODELS_RESMED_RESMEDTYPEENUM_ENUMCONVERTER.parse(jsonParser));
    } else if ("languesParlees".equals(fieldName)) {
        if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          ArrayList<String> collection1 = new ArrayList<String>();
          while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
              String collection1Item1 = jsonParser.getValueAsString((String) null);
            collection1.add(collection1Item1);
          }
          instance.setSpokenLanguages(collection1);
        } else {
          instance.setSpokenLanguages((List<String>) null);
        }
    } else if ("libelleType".equals(fieldName)) {
        instance.setTypeLabel(jsonParser.getValueAsString((String) null));
    } else if ("modesCommunications".equals(fieldName)) {
        if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          ArrayList<ResMedCommunicationMode> collection1 = new ArrayList<ResMedCommunicationMode>();
          while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
            // Each element is parsed by the communication-mode mapper; an element that is not an
            // object is added as a null entry rather than dropped.
            ResMedCommunicationMode collection1Item1 = COM_SELVIVAN_HENNER_CORE_MODELS_RESMED_RESMEDCOMMUNICATIONMODE__JSONOBJECTMAPPER.parse(jsonParser);
            collection1.add(collection1Item1);
          }
          instance.setCommunicationModes(collection1);
        } else {
          instance.setCommunicationModes((List<ResMedCommunicationMode>) null);
        }
    } else if ("nom".equals(fieldName)) {
        instance.setName(jsonParser.getValueAsString((String) null));
    } else if ("services".equals(fieldName)) {
        if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          ArrayList<String> collection1 = new ArrayList<String>();
          while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
              String collection1Item1 = jsonParser.getValueAsString((String) null);
            collection1.add(collection1Item1);
          }
          instance.setServices(collection1);
        } else {
          instance.setServices((List<String>) null);
        }
    } else if ("siteInternet".equals(fieldName)) {
        instance.setWebsite(jsonParser.getValueAsString((String) null));
    } else if ("specialites".equals(fieldName)) {
        if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          ArrayList<String> collection1 = new ArrayList<String>();
          while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
              String collection1Item1 = jsonParser.getValueAsString((String) null);
            collection1.add(collection1Item1);
          }
          instance.setSpecialties(collection1);
        } else {
          instance.setSpecialties((List<String>) null);
        }
    } else if ("titre".equals(fieldName)) {
        instance.setTitle(jsonParser.getValueAsString((String) null));
    } else if ("typesAccords".equals(fieldName)) {
        if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          ArrayList<String> collection1 = new ArrayList<String>();
          while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
              String collection1Item1 = jsonParser.getValueAsString((String) null);
            collection1.add(collection1Item1);
          }
          instance.setAgreementTypes(collection1);
        } else {
          instance.setAgreementTypes((List<String>) null);
        }
    }
  }

  @Override
  public void serialize(ResMedPartner object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCoordinates() != null) {
      jsonGenerator.writeFieldName("coordonnees");
      COM_SELVIVAN_HENNER_CORE_MODELS_NETWORKCARE_NETWORKCARECOORDINATES__JSONOBJECTMAPPER.serialize(object.getCoordinates(), jsonGenerator, true);
    }
    // Lists are written only when non-null, and null items inside are skipped, so ["a", null, "b"]
    // goes back out as ["a", "b"] while an empty list is still written as [].
    java.util.List<String> lslectedDescriptions = object.getDescriptions();
    if (lslectedDescriptions != null) {
      jsonGenerator.writeFieldName("descriptions");
      jsonGenerator.writeStartArray();
      for (String lslectedDescriptionsItem : lslectedDescriptions) {
        if (lslectedDescriptionsItem != null) {
          jsonGenerator.writeString(lslectedDescriptionsItem);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getAttachedDocument() != null) {
      jsonGenerator.writeFieldName("documentPartenairesRattaches");
      COM_SELVIVAN_HENNER_CORE_MODELS_RESMED_DOCUMENTPDF__JSONOBJECTMAPPER.serialize(object.getAttachedDocument(), jsonGenerator, true);
    }
    if (object.getGenre() != null) {
      jsonGenerator.writeStringField("genre", object.getGenre());
    }
    if (object.getIdentifier() != null) {
      jsonGenerator.writeStringField("identifiant", object.getIdentifier());
    }
    // Written through the converter, which produces the decimal code via toCode, e.g.
    // MEDICAL_IMAGING as "7"; a null type reaches toCode as null.
    COM_SELVIVAN_HENNER_CORE_MODELS_RESMED_RESMEDTYPEENUM_ENUMCONVERTER.serialize(object.getIdentifierType(), "identifiantType", true, jsonGenerator);
    java.util.List<String> lslectedSpokenLanguages = object.getSpokenLanguages();
    if (lslectedSpokenLanguages != null) {
      jsonGenerator.writeFieldName("languesParlees");
      jsonGenerator.writeStartArray();
      for (String lslectedSpokenLanguagesItem : lslectedSpokenLanguages) {
        if (lslectedSpokenLanguagesItem != null) {
          jsonGenerator.writeString(lslectedSpokenLanguagesItem);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getTypeLabel() != null) {
      jsonGenerator.writeStringField("libelleType", object.getTypeLabel());
    }
    java.util.List<ResMedCommunicationMode> lslectedCommunicationModes = object.getCommunicationModes();
    if (lslectedCommunicationModes != null) {
      jsonGenerator.writeFieldName("modesCommunications");
      jsonGenerator.writeStartArray();
      for (ResMedCommunicationMode lslectedCommunicationModesItem : lslectedCommunicationModes) {
        // Each non-null mode is written by the nested mapper as a complete object inside the
        // array.
        if (lslectedCommunicationModesItem != null) {
          COM_SELVIVAN_HENNER_CORE_MODELS_RESMED_RESMEDCOMMUNICATIONMODE__JSONOBJECTMAPPER.serialize(lslectedCommunicationModesItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("nom", object.getName());
    }
    java.util.List<String> lslectedServices = object.getServices();
    if (lslectedServices != null) {
      jsonGenerator.writeFieldName("services");
      jsonGenerator.writeStartArray();
      for (String lslectedServicesItem : lslectedServices) {
        if (lslectedServicesItem != null) {
          jsonGenerator.writeString(lslectedServicesItem);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getWebsite() != null) {
      jsonGenerator.writeStringField("siteInternet", object.getWebsite());
    }
    java.util.List<String> lslectedSpecialties = object.getSpecialties();
    if (lslectedSpecialties != null) {
      jsonGenerator.writeFieldName("specialites");
      jsonGenerator.writeStartArray();
      for (String lslectedSpecialtiesItem : lslectedSpecialties) {
        if (lslectedSpecialtiesItem != null) {
          jsonGenerator.writeString(lslectedSpecialtiesItem);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("titre", object.getTitle());
    }
    java.util.List<String> lslectedAgreementTypes = object.getAgreementTypes();
    if (lslectedAgreementTypes != null) {
      jsonGenerator.writeFieldName("typesAccords");
      jsonGenerator.writeStartArray();
      for (String lslectedAgreementTypesItem : lslectedAgreementTypes) {
        if (lslectedAgreementTypesItem != null) {
          jsonGenerator.writeString(lslectedAgreementTypesItem);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
