/*
 * Converts MemberInformationsResponse to and from JSON whose keys are French names, each bound to
 * a differently named Java property, such as ayantsDroit to beneficiaries and habilitations to
 * authorizations. Beneficiaries, contracts, customer service authorizations and the single
 * authorizations object are handled by their own mappers, held in static fields and looked up
 * once. parse walks the object key by key through parseField. serialize writes the lists first,
 * then the authorizations, then the labels and phone numbers, leaving out every null.
 */
package com.selvivan.henner.core.network.response;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.models.contract.Contract;
import com.selvivan.henner.core.models.user.Authorizations;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.models.user.CustomerServiceAuthorization;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MemberInformationsResponse$$JsonObjectMapper extends JsonMapper<MemberInformationsResponse> {
  /**
   * These mappers are resolved once when this class loads, so LoganSquare must be able to supply a
   * mapper for each of these types at that time.
   */
  private static final JsonMapper<CustomerServiceAuthorization> COM_SELVIVAN_HENNER_CORE_MODELS_USER_CUSTOMERSERVICEAUTHORIZATION__JSONOBJECTMAPPER = LoganSquare.mapperFor(CustomerServiceAuthorization.class);
  private static final JsonMapper<Beneficiary> COM_SELVIVAN_HENNER_CORE_MODELS_USER_BENEFICIARY__JSONOBJECTMAPPER = LoganSquare.mapperFor(Beneficiary.class);
  private static final JsonMapper<Authorizations> COM_SELVIVAN_HENNER_CORE_MODELS_USER_AUTHORIZATIONS__JSONOBJECTMAPPER = LoganSquare.mapperFor(Authorizations.class);
  private static final JsonMapper<Contract> COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_CONTRACT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Contract.class);

  @Override
  public MemberInformationsResponse parse(JsonParser jsonParser) throws IOException {
    MemberInformationsResponse instance = new MemberInformationsResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
        // Any non-object value, such as null or an array, is skipped and null is returned.
        jsonParser.skipChildren();
        return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // The value under an unknown key is skipped whole here; after a list or nested object has
      // been read, the parser already sits on its closing token and nothing is skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MemberInformationsResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("ayantsDroit".equals(fieldName)) {
      // Only an array builds a list: [] gives an empty list, while null or any other value sets
      // beneficiaries to null, so an empty list and a missing list stay distinct.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<Beneficiary> collection = new ArrayList<Beneficiary>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The Beneficiary mapper returns null for an element that is not an object, so [{...},
          // null] yields a two-entry list whose second entry is null.
          collection.add(COM_SELVIVAN_HENNER_CORE_MODELS_USER_BENEFICIARY__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setBeneficiaries(collection);
      } else {
        instance.setBeneficiaries((List<Beneficiary>) null);
      }
    }
    else if ("contrats".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<Contract> collection = new ArrayList<Contract>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Same rule as for beneficiaries: non-object elements become null entries in the
          // contract list.
          collection.add(COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_CONTRACT__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setContracts(collection);
      } else {
        instance.setContracts((List<Contract>) null);
      }
    }
    else if ("habilitationServiceClient".equals(fieldName)) {
      // habilitationServiceClient fills customerServiceAuthorizations under the same array-or-null
      // rule.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<CustomerServiceAuthorization> collection = new ArrayList<CustomerServiceAuthorization>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(COM_SELVIVAN_HENNER_CORE_MODELS_USER_CUSTOMERSERVICEAUTHORIZATION__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setCustomerServiceAuthorizations(collection);
      } else {
        instance.setCustomerServiceAuthorizations((List<CustomerServiceAuthorization>) null);
      }
    }
    else if ("habilitations".equals(fieldName)) {
      // A single nested object; a JSON null gives null authorizations.
      instance.setAuthorizations(COM_SELVIVAN_HENNER_CORE_MODELS_USER_AUTHORIZATIONS__JSONOBJECTMAPPER.parse(jsonParser));
    }
    else if ("libelleModeReglementPrestations".equals(fieldName)) {
      // libelleModeReglementPrestations fills paymentMethodLabel; like the other text keys,
      // scalars are read as text and a JSON null as null.
      instance.setPaymentMethodLabel(jsonParser.getValueAsString((String) null));
    }
    else if ("libellePaysExpatriation".equals(fieldName)) {
      instance.setExpatriationCountryLabel(jsonParser.getValueAsString((String) null));
    }
    else if ("libellePaysOrigine".equals(fieldName)) {
      instance.setOriginCountryLabel(jsonParser.getValueAsString((String) null));
    }
    else if ("telephoneCrcPostMarchePourContratIndividuel".equals(fieldName)) {
      // The three telephoneCrc keys fill, in order, the post-market individual, collective and
      // individual contract phone numbers.
      instance.setPostMarketIndividualPhone(jsonParser.getValueAsString((String) null));
    }
    else if ("telephoneCrcPourContratCollectif".equals(fieldName)) {
      instance.setCollectiveContractPhone(jsonParser.getValueAsString((String) null));
    }
    else if ("telephoneCrcPourContratIndividuel".equals(fieldName)) {
      instance.setIndividualContractPhone(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(MemberInformationsResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
        // With writeStartAndEnd false only the fields are written, and the caller supplies the
        // braces.
        jsonGenerator.writeStartObject();
    }
    {
      List<Beneficiary> lista = object.getBeneficiaries();
      // A null list leaves out the key entirely, while an empty list is written as [].
      if (lista != null) {
        jsonGenerator.writeFieldName("ayantsDroit");
        jsonGenerator.writeStartArray();
        for (Beneficiary object_ : lista) {
          if (object_ != null) {
            // Null entries are dropped, so a list parsed from [{...}, null] is written back with
            // one element.
            COM_SELVIVAN_HENNER_CORE_MODELS_USER_BENEFICIARY__JSONOBJECTMAPPER.serialize(object_, jsonGenerator, true);
          }
        }
        jsonGenerator.writeEndArray();
      }
    }
    {
      List<Contract> lista = object.getContracts();
      if (lista != null) {
        jsonGenerator.writeFieldName("contrats");
        jsonGenerator.writeStartArray();
        for (Contract object_ : lista) {
          if (object_ != null) {
            COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_CONTRACT__JSONOBJECTMAPPER.serialize(object_, jsonGenerator, true);
          }
        }
        jsonGenerator.writeEndArray();
      }
    }
    {
      List<CustomerServiceAuthorization> lista = object.getCustomerServiceAuthorizations();
      if (lista != null) {
        jsonGenerator.writeFieldName("habilitationServiceClient");
        jsonGenerator.writeStartArray();
        for (CustomerServiceAuthorization object_ : lista) {
          if (object_ != null) {
            COM_SELVIVAN_HENNER_CORE_MODELS_USER_CUSTOMERSERVICEAUTHORIZATION__JSONOBJECTMAPPER.serialize(object_, jsonGenerator, true);
          }
        }
        jsonGenerator.writeEndArray();
      }
    }
    // The nested authorizations are written as a full object under habilitations only when
    // present.
    if (object.getAuthorizations() != null) {
      jsonGenerator.writeFieldName("habilitations");
      COM_SELVIVAN_HENNER_CORE_MODELS_USER_AUTHORIZATIONS__JSONOBJECTMAPPER.serialize(object.getAuthorizations(), jsonGenerator, true);
    }
    // Each text field is written only when non-null, so parsing the output gives null again for
    // the omitted ones.
    if (object.getPaymentMethodLabel() != null) {
      jsonGenerator.writeStringField("libelleModeReglementPrestations", object.getPaymentMethodLabel());
    }
    if (object.getExpatriationCountryLabel() != null) {
      jsonGenerator.writeStringField("libellePaysExpatriation", object.getExpatriationCountryLabel());
    }
    if (object.getOriginCountryLabel() != null) {
      jsonGenerator.writeStringField("libellePaysOrigine", object.getOriginCountryLabel());
    }
    if (object.getPostMarketIndividualPhone() != null) {
      jsonGenerator.writeStringField("telephoneCrcPostMarchePourContratIndividuel", object.getPostMarketIndividualPhone());
    }
    if (object.getCollectiveContractPhone() != null) {
      jsonGenerator.writeStringField("telephoneCrcPourContratCollectif", object.getCollectiveContractPhone());
    }
    if (object.getIndividualContractPhone() != null) {
      jsonGenerator.writeStringField("telephoneCrcPourContratIndividuel", object.getIndividualContractPhone());
    }
    if (writeStartAndEnd) {
        jsonGenerator.writeEndObject();
    }
  }
}
