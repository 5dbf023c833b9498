/*
 * Converts HennerPassResponse objects to and from JSON as a LoganSquare JsonMapper, using
 * Jackson's streaming parser and generator. parse checks that the value is an object, then walks
 * its keys and hands each value to parseField, which matches the key against fixed strings and
 * calls the matching setter. Nested objects and list elements go to static mappers for
 * Beneficiary, Contract, HennerPassRateBlock and HennerPassContact, and both dates go through one
 * shared LocalDateTimeConverter. serialize writes the same keys in alphabetical order, leaving out
 * null references and always writing the primitive flag.
 */
package com.selvivan.henner.core.models.hennerpass;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.utils.converters.LocalDateTimeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class HennerPassResponse$$JsonObjectMapper extends JsonMapper<HennerPassResponse> {

  /**
   * Each nested mapper is looked up once, when this class is initialised, and reused by every
   * call. The Beneficiary mapper serves three keys: the two single beneficiaries and each element
   * of the beneficiary list.
   */
  private static final JsonMapper<com.selvivan.henner.core.models.user.Beneficiary> COM_SELVIVAN_HENNER_CORE_MODELS_USER_BENEFICIARY__JSONOBJECTMAPPER = LoganSquare.mapperFor(com.selvivan.henner.core.models.user.Beneficiary.class);
  private static final JsonMapper<com.selvivan.henner.core.models.contract.Contract> COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_CONTRACT__JSONOBJECTMAPPER = LoganSquare.mapperFor(com.selvivan.henner.core.models.contract.Contract.class);
  private static final JsonMapper<com.selvivan.henner.core.models.hennerpass.HennerPassRateBlock> COM_SELVIVAN_HENNER_CORE_MODELS_HENNERPASS_HENNERPASSRATEBLOCK__JSONOBJECTMAPPER = LoganSquare.mapperFor(com.selvivan.henner.core.models.hennerpass.HennerPassRateBlock.class);
  private static final JsonMapper<com.selvivan.henner.core.models.hennerpass.HennerPassContact> COM_SELVIVAN_HENNER_CORE_MODELS_HENNERPASS_HENNERPASSCONTACT__JSONOBJECTMAPPER = LoganSquare.mapperFor(com.selvivan.henner.core.models.hennerpass.HennerPassContact.class);
  protected static final LocalDateTimeConverter COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATETIMECONVERTER = new LocalDateTimeConverter();

  @Override public HennerPassResponse parse(JsonParser jsonParser) throws IOException {
    HennerPassResponse instance = new HennerPassResponse();
    // A fresh parser has no current token yet, so it is moved onto the first one. A parser already
    // placed on the value by an enclosing mapper is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object yields null. For a JSON null or a string, skipChildren does
    // nothing; for an array it skips the whole array, so the caller's parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token and moves to the value before dispatching, because
    // parseField expects the parser to sit on the value, not on the key.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For a key that parseField ignores, an object or array value is still unread here, and
      // skipChildren skips it whole. Once a value has been consumed, the parser sits on its last
      // token and this call has no effect.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Keys with no branch are ignored, and keys missing from the input leave their fields at the
   * defaults: null, or false for the indicator.
   */
  @Override public void parseField(HennerPassResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("affilie".equals(fieldName)) {
      instance.setAffiliate(COM_SELVIVAN_HENNER_CORE_MODELS_USER_BENEFICIARY__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("ayantDroitDemandeur".equals(fieldName)) {
      instance.setBeneficiaryRequester(COM_SELVIVAN_HENNER_CORE_MODELS_USER_BENEFICIARY__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("ayantsDroit".equals(fieldName)) {
      // Only a JSON array builds a list, and [] gives an empty list. Any other value, including
      // null, stores a null list rather than an empty one.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<com.selvivan.henner.core.models.user.Beneficiary> collection2 = new java.util.ArrayList<com.selvivan.henner.core.models.user.Beneficiary>();
        // Elements are added in input order, with whatever the element mapper returns added as is.
        // If that mapper returns null for a JSON null element, [{...}, null] becomes a list of two
        // with a null second entry.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          com.selvivan.henner.core.models.user.Beneficiary item2 = COM_SELVIVAN_HENNER_CORE_MODELS_USER_BENEFICIARY__JSONOBJECTMAPPER.parse(jsonParser);
          collection2.add(item2);
        }
        instance.setBeneficiaries(collection2);
      } else {
        instance.setBeneficiaries((java.util.List<com.selvivan.henner.core.models.user.Beneficiary>) null);
      }
    } else if ("blocsGroupesTaux".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<com.selvivan.henner.core.models.hennerpass.HennerPassRateBlock> collection2 = new java.util.ArrayList<com.selvivan.henner.core.models.hennerpass.HennerPassRateBlock>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          com.selvivan.henner.core.models.hennerpass.HennerPassRateBlock item2 = COM_SELVIVAN_HENNER_CORE_MODELS_HENNERPASS_HENNERPASSRATEBLOCK__JSONOBJECTMAPPER.parse(jsonParser);
          collection2.add(item2);
        }
        instance.setRateBlocks(collection2);
      } else {
        instance.setRateBlocks((java.util.List<com.selvivan.henner.core.models.hennerpass.HennerPassRateBlock>) null);
      }
    } else if ("contactHenner".equals(fieldName)) {
      instance.setHennerContact(COM_SELVIVAN_HENNER_CORE_MODELS_HENNERPASS_HENNERPASSCONTACT__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("contactsReseaux".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<com.selvivan.henner.core.models.hennerpass.HennerPassContact> collection2 = new java.util.ArrayList<com.selvivan.henner.core.models.hennerpass.HennerPassContact>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          com.selvivan.henner.core.models.hennerpass.HennerPassContact item2 = COM_SELVIVAN_HENNER_CORE_MODELS_HENNERPASS_HENNERPASSCONTACT__JSONOBJECTMAPPER.parse(jsonParser);
          collection2.add(item2);
        }
        instance.setNetworkContacts(collection2);
      } else {
        instance.setNetworkContacts((java.util.List<com.selvivan.henner.core.models.hennerpass.HennerPassContact>) null);
      }
    } else if ("contrat".equals(fieldName)) {
      instance.setContract(COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_CONTRACT__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("dateEdition".equals(fieldName)) {
      instance.setEditionDate(COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATETIMECONVERTER.readValue(jsonParser));
    } else if ("dateExpiration".equals(fieldName)) {
      instance.setExpirationDate(COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATETIMECONVERTER.readValue(jsonParser));
    } else if ("garantieOcde".equals(fieldName)) {
      // getValueAsString(null) stores the text of a string, the textual form of a number or
      // boolean, and null for a JSON null or a nested object or array.
      instance.setOcdeGuarantee(jsonParser.getValueAsString(null));
    } else if ("indicateurGarantieOcde".equals(fieldName)) {
      // getValueAsBoolean gives true for JSON true, a non-zero integer or the string "true". It
      // gives false for anything else, including null.
      instance.setOcdeGuaranteeIndicator(jsonParser.getValueAsBoolean());
    } else if ("informationSiteWeb".equals(fieldName)) {
      instance.setWebsiteInfo(jsonParser.getValueAsString(null));
    } else if ("informationsPaysNonCouverts".equals(fieldName)) {
      instance.setUncoveredCountriesInfo(jsonParser.getValueAsString(null));
    } else if ("mentionsLegales".equals(fieldName)) {
      instance.setLegalNotices(jsonParser.getValueAsString(null));
    }
  }

  /**
   * With writeStartAndEnd false, the braces are left to the caller, so these fields can be written
   * into an object the caller has already opened.
   */
  @Override public void serialize(HennerPassResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAffiliate() != null) {
      jsonGenerator.writeFieldName("affilie");
      COM_SELVIVAN_HENNER_CORE_MODELS_USER_BENEFICIARY__JSONOBJECTMAPPER.serialize(object.getAffiliate(), jsonGenerator, true);
    }
    if (object.getBeneficiaryRequester() != null) {
      jsonGenerator.writeFieldName("ayantDroitDemandeur");
      COM_SELVIVAN_HENNER_CORE_MODELS_USER_BENEFICIARY__JSONOBJECTMAPPER.serialize(object.getBeneficiaryRequester(), jsonGenerator, true);
    }
    java.util.List<com.selvivan.henner.core.models.user.Beneficiary> lists = object.getBeneficiaries();
    // A null list is omitted, while an empty list is written as [], so the two stay distinct
    // across a round trip.
    if (lists != null) {
      jsonGenerator.writeFieldName("ayantsDroit");
      jsonGenerator.writeStartArray();
      for (com.selvivan.henner.core.models.user.Beneficiary listItem : lists) {
        // Null elements are dropped. A list of three holding one null is written as a two-element
        // array and reads back as a list of two.
        if (listItem != null) {
          COM_SELVIVAN_HENNER_CORE_MODELS_USER_BENEFICIARY__JSONOBJECTMAPPER.serialize(listItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    java.util.List<com.selvivan.henner.core.models.hennerpass.HennerPassRateBlock> lists2 = object.getRateBlocks();
    if (lists2 != null) {
      jsonGenerator.writeFieldName("blocsGroupesTaux");
      jsonGenerator.writeStartArray();
      for (com.selvivan.henner.core.models.hennerpass.HennerPassRateBlock listItem2 : lists2) {
        if (listItem2 != null) {
          COM_SELVIVAN_HENNER_CORE_MODELS_HENNERPASS_HENNERPASSRATEBLOCK__JSONOBJECTMAPPER.serialize(listItem2, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getHennerContact() != null) {
      jsonGenerator.writeFieldName("contactHenner");
      COM_SELVIVAN_HENNER_CORE_MODELS_HENNERPASS_HENNERPASSCONTACT__JSONOBJECTMAPPER.serialize(object.getHennerContact(), jsonGenerator, true);
    }
    java.util.List<com.selvivan.henner.core.models.hennerpass.HennerPassContact> lists4 = object.getNetworkContacts();
    if (lists4 != null) {
      jsonGenerator.writeFieldName("contactsReseaux");
      jsonGenerator.writeStartArray();
      for (com.selvivan.henner.core.models.hennerpass.HennerPassContact listItem4 : lists4) {
        if (listItem4 != null) {
          COM_SELVIVAN_HENNER_CORE_MODELS_HENNERPASS_HENNERPASSCONTACT__JSONOBJECTMAPPER.serialize(listItem4, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getContract() != null) {
      jsonGenerator.writeFieldName("contrat");
      COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_CONTRACT__JSONOBJECTMAPPER.serialize(object.getContract(), jsonGenerator, true);
    }
    // Dates reach the converter without a null check, together with their key and true for writing
    // that key. Whether a null date produces any output is left to the converter.
    COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATETIMECONVERTER.writeValue(object.getEditionDate(), "dateEdition", true,  jsonGenerator);
    COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATETIMECONVERTER.writeValue(object.getExpirationDate(), "dateExpiration", true,  jsonGenerator);
    if (object.getOcdeGuarantee() != null) {
      jsonGenerator.writeStringField("garantieOcde", object.getOcdeGuarantee());
    }
    // The primitive indicator is written every time, as false when it was never set.
    jsonGenerator.writeBooleanField("indicateurGarantieOcde", object.isOcdeGuaranteeIndicator());
    if (object.getWebsiteInfo() != null) {
      jsonGenerator.writeStringField("informationSiteWeb", object.getWebsiteInfo());
    }
    if (object.getUncoveredCountriesInfo() != null) {
      jsonGenerator.writeStringField("informationsPaysNonCouverts", object.getUncoveredCountriesInfo());
    }
    if (object.getLegalNotices() != null) {
      jsonGenerator.writeStringField("mentionsLegales", object.getLegalNotices());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
