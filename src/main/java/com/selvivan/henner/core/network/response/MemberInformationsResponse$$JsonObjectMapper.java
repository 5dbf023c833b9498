package com.selvivan.henner.core.network.response;

import com.a.a.a.d_2;
import com.a.a.a.g;
import com.a.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.models.contract.Contract;
import com.selvivan.henner.core.models.user.Authorizations;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.models.user.CustomerServiceAuthorization;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The JSON keys are French and differ from the Java field names; parseField and serialize must use
 * the same keys so that a round trip keeps every field.
 */
public final class MemberInformationsResponse$$JsonObjectMapper extends JsonMapper<MemberInformationsResponse> {
  /**
   * Nested mappers are looked up once per class and shared by all calls.
   */
  private static final JsonMapper<CustomerServiceAuthorization> COM_SELVIVAN_HENNER_CORE_MODELS_USER_CUSTOMERSERVICEAUTHORIZATION__JSONOBJECTMAPPER = LoganSquare.mapperFor(CustomerServiceAuthorization.class);
  private static final JsonMapper<Beneficiary> COM_SELVIVAN_HENNER_CORE_MODELS_USER_BENEFICIARY__JSONOBJECTMAPPER = LoganSquare.mapperFor(Beneficiary.class);
  private static final JsonMapper<Authorizations> COM_SELVIVAN_HENNER_CORE_MODELS_USER_AUTHORIZATIONS__JSONOBJECTMAPPER = LoganSquare.mapperFor(Authorizations.class);
  private static final JsonMapper<Contract> COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_CONTRACT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Contract.class);

  @Override
  public MemberInformationsResponse parse(g jsonParser) throws IOException {
    MemberInformationsResponse instance = new MemberInformationsResponse();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    if (jsonParser.c() != j.START_OBJECT) {
        jsonParser.b();
        // A value that does not open an object, JSON null included, yields a null result.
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
  public void parseField(MemberInformationsResponse instance, String fieldName, g jsonParser) throws IOException {
    // Each array element goes to the nested mapper; elements that map to null are kept in the
    // list.
    if ("ayantsDroit".equals(fieldName)) {
      if (jsonParser.c() == j.START_ARRAY) {
        List<Beneficiary> collection = new ArrayList<Beneficiary>();
        while (jsonParser.a() != j.END_ARRAY) {
          collection.add(COM_SELVIVAN_HENNER_CORE_MODELS_USER_BENEFICIARY__JSONOBJECTMAPPER.parse(jsonParser));
        }
        // An empty JSON array gives an empty list, not null.
        instance.setBeneficiaries(collection);
      } else {
        // Any non-array value, JSON null included, clears the list to null.
        instance.setBeneficiaries((List<Beneficiary>) null);
      }
    }
    else if ("contrats".equals(fieldName)) {
      if (jsonParser.c() == j.START_ARRAY) {
        List<Contract> collection = new ArrayList<Contract>();
        while (jsonParser.a() != j.END_ARRAY) {
          collection.add(COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_CONTRACT__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setContracts(collection);
      } else {
        instance.setContracts((List<Contract>) null);
      }
    }
    else if ("habilitationServiceClient".equals(fieldName)) {
      if (jsonParser.c() == j.START_ARRAY) {
        List<CustomerServiceAuthorization> collection = new ArrayList<CustomerServiceAuthorization>();
        while (jsonParser.a() != j.END_ARRAY) {
          collection.add(COM_SELVIVAN_HENNER_CORE_MODELS_USER_CUSTOMERSERVICEAUTHORIZATION__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setCustomerServiceAuthorizations(collection);
      } else {
        instance.setCustomerServiceAuthorizations((List<CustomerServiceAuthorization>) null);
      }
    }
    else if ("habilitations".equals(fieldName)) {
      // The nested object is handed to its own mapper, which decides what a JSON null becomes.
      instance.setAuthorizations(COM_SELVIVAN_HENNER_CORE_MODELS_USER_AUTHORIZATIONS__JSONOBJECTMAPPER.parse(jsonParser));
    }
    else if ("libelleModeReglementPrestations".equals(fieldName)) {
      // Field names not listed here are ignored.
      instance.setPaymentMethodLabel(jsonParser.a((String) null));
    }
    else if ("libellePaysExpatriation".equals(fieldName)) {
      instance.setExpatriationCountryLabel(jsonParser.a((String) null));
    }
    else if ("libellePaysOrigine".equals(fieldName)) {
      instance.setOriginCountryLabel(jsonParser.a((String) null));
    }
    else if ("telephoneCrcPostMarchePourContratIndividuel".equals(fieldName)) {
      instance.setPostMarketIndividualPhone(jsonParser.a((String) null));
    }
    else if ("telephoneCrcPourContratCollectif".equals(fieldName)) {
      instance.setCollectiveContractPhone(jsonParser.a((String) null));
    }
    else if ("telephoneCrcPourContratIndividuel".equals(fieldName)) {
      instance.setIndividualContractPhone(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(MemberInformationsResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
        jsonGenerator.c();
    }
    {
      List<Beneficiary> lista = object.getBeneficiaries();
      // A null list is omitted entirely, while an empty list is written as [].
      if (lista != null) {
        jsonGenerator.a("ayantsDroit");
        jsonGenerator.a();
        for (Beneficiary object_ : lista) {
          // Null elements are skipped, so the written array can be shorter than the list.
          if (object_ != null) {
            COM_SELVIVAN_HENNER_CORE_MODELS_USER_BENEFICIARY__JSONOBJECTMAPPER.serialize(object_, jsonGenerator, true);
          }
        }
        jsonGenerator.b();
      }
    }
    {
      List<Contract> lista = object.getContracts();
      if (lista != null) {
        jsonGenerator.a("contrats");
        jsonGenerator.a();
        for (Contract object_ : lista) {
          if (object_ != null) {
            COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_CONTRACT__JSONOBJECTMAPPER.serialize(object_, jsonGenerator, true);
          }
        }
        jsonGenerator.b();
      }
    }
    {
      List<CustomerServiceAuthorization> lista = object.getCustomerServiceAuthorizations();
      if (lista != null) {
        jsonGenerator.a("habilitationServiceClient");
        jsonGenerator.a();
        for (CustomerServiceAuthorization object_ : lista) {
          if (object_ != null) {
            COM_SELVIVAN_HENNER_CORE_MODELS_USER_CUSTOMERSERVICEAUTHORIZATION__JSONOBJECTMAPPER.serialize(object_, jsonGenerator, true);
          }
        }
        jsonGenerator.b();
      }
    }
    // A null authorizations object is omitted instead of written as JSON null.
    if (object.getAuthorizations() != null) {
      jsonGenerator.a("habilitations");
      COM_SELVIVAN_HENNER_CORE_MODELS_USER_AUTHORIZATIONS__JSONOBJECTMAPPER.serialize(object.getAuthorizations(), jsonGenerator, true);
    }
    // Null strings are omitted, so they read back as null.
    if (object.getPaymentMethodLabel() != null) {
      jsonGenerator.a("libelleModeReglementPrestations", object.getPaymentMethodLabel());
    }
    if (object.getExpatriationCountryLabel() != null) {
      jsonGenerator.a("libellePaysExpatriation", object.getExpatriationCountryLabel());
    }
    if (object.getOriginCountryLabel() != null) {
      jsonGenerator.a("libellePaysOrigine", object.getOriginCountryLabel());
    }
    if (object.getPostMarketIndividualPhone() != null) {
      jsonGenerator.a("telephoneCrcPostMarchePourContratIndividuel", object.getPostMarketIndividualPhone());
    }
    if (object.getCollectiveContractPhone() != null) {
      jsonGenerator.a("telephoneCrcPourContratCollectif", object.getCollectiveContractPhone());
    }
    if (object.getIndividualContractPhone() != null) {
      jsonGenerator.a("telephoneCrcPourContratIndividuel", object.getIndividualContractPhone());
    }
    if (writeStartAndEnd) {
        jsonGenerator.d();
    }
  }
}
