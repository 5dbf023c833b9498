/*
 * Reads and writes a beneficiary-details JSON object, mapping its French keys onto the five fields
 * of BeneficiaryDetailsResponse and handing each nested value to the mapper for that value's own
 * type. parse walks the object's fields one by one and calls parseField for each key. parseField
 * picks the nested mapper by key name. serialize goes the other way and writes only the fields
 * that are non-null. Parsing relies on the model's setters and package-private fields, so this
 * mapper has to stay in the model's package.
 */
package com.selvivan.henner.core.network.response;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.models.preference.ReceptionCarteTiersPayant;
import com.selvivan.henner.core.models.preference.ReceptionCotisation;
import com.selvivan.henner.core.models.user.BankAccountDetails;
import com.selvivan.henner.core.models.user.CountTransmissionMode;
import com.selvivan.henner.core.models.user.PostalAndMobileDetails;

import java.io.IOException;

public final class BeneficiaryDetailsResponse$$JsonObjectMapper extends JsonMapper<BeneficiaryDetailsResponse> {
  /**
   * The nested mappers are looked up once, when the class loads, and are shared by every call;
   * each one converts a single sub-object of the response.
   */
  private static final JsonMapper<ReceptionCarteTiersPayant> COM_SELVIVAN_HENNER_CORE_MODELS_PREFERENCE_RECEPTIONCARTETIERSPAYANT__JSONOBJECTMAPPER = LoganSquare.mapperFor(ReceptionCarteTiersPayant.class);
  private static final JsonMapper<BankAccountDetails> COM_SELVIVAN_HENNER_CORE_MODELS_USER_BANKACCOUNTDETAILS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BankAccountDetails.class);
  private static final JsonMapper<CountTransmissionMode> COM_SELVIVAN_HENNER_CORE_MODELS_USER_COUNTTRANSMISSIONMODE__JSONOBJECTMAPPER = LoganSquare.mapperFor(CountTransmissionMode.class);
  private static final JsonMapper<PostalAndMobileDetails> COM_SELVIVAN_HENNER_CORE_MODELS_USER_POSTALANDMOBILEDETAILS__JSONOBJECTMAPPER = LoganSquare.mapperFor(PostalAndMobileDetails.class);
  private static final JsonMapper<ReceptionCotisation> COM_SELVIVAN_HENNER_CORE_MODELS_PREFERENCE_RECEPTIONCOTISATION__JSONOBJECTMAPPER = LoganSquare.mapperFor(ReceptionCotisation.class);

  /**
   * Accepts a parser positioned either before the first token or on it. If the current token is
   * not '{', it skips that value and returns null rather than a partly filled instance.
   */
  @Override
  public BeneficiaryDetailsResponse parse(JsonParser jsonParser) throws IOException {
    BeneficiaryDetailsResponse instance = new BeneficiaryDetailsResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // The loop ends on the object's closing '}'. Each pass reads a key, moves onto that key's
    // value, and lets parseField consume it.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField ignored a key whose value is an object or array, this skips the whole nested
      // value. A handled value has already been consumed up to its end token, and skipChildren
      // does nothing there.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Keys that match none of the five names are left alone, so unknown fields in the payload are
   * tolerated.
   */
  @Override
  public void parseField(BeneficiaryDetailsResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("coordonneesBancaires".equals(fieldName)) {
      instance.setBankAccountDetails(COM_SELVIVAN_HENNER_CORE_MODELS_USER_BANKACCOUNTDETAILS__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("coordonneesPostalesEtMobiles".equals(fieldName)) {
      instance.setPostalAndMobileDetails(COM_SELVIVAN_HENNER_CORE_MODELS_USER_POSTALANDMOBILEDETAILS__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("modesReceptionCarteTiersPayant".equals(fieldName)) {
      // ReceptionCarteTiersPayant and ReceptionCotisation have no setters on the model, so they
      // are assigned straight to their package-private fields.
      instance.thirdPartyCardReception = COM_SELVIVAN_HENNER_CORE_MODELS_PREFERENCE_RECEPTIONCARTETIERSPAYANT__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("modesReceptionCotisations".equals(fieldName)) {
      instance.contributionReception = COM_SELVIVAN_HENNER_CORE_MODELS_PREFERENCE_RECEPTIONCOTISATION__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("modesReceptionDecomptes".equals(fieldName)) {
      instance.setCountTransmissionMode(COM_SELVIVAN_HENNER_CORE_MODELS_USER_COUNTTRANSMISSIONMODE__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  /**
   * When writeStartAndEnd is false, the caller has already opened the enclosing object and will
   * close it, and only the fields are written.
   */
  @Override
  public void serialize(BeneficiaryDetailsResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null field produces no key at all, not an explicit JSON null. Parsing such output back
    // therefore leaves that field null as well.
    if (object.getBankAccountDetails() != null) {
      jsonGenerator.writeFieldName("coordonneesBancaires");
      COM_SELVIVAN_HENNER_CORE_MODELS_USER_BANKACCOUNTDETAILS__JSONOBJECTMAPPER.serialize(object.getBankAccountDetails(), jsonGenerator, true);
    }
    if (object.getPostalAndMobileDetails() != null) {
      jsonGenerator.writeFieldName("coordonneesPostalesEtMobiles");
      COM_SELVIVAN_HENNER_CORE_MODELS_USER_POSTALANDMOBILEDETAILS__JSONOBJECTMAPPER.serialize(object.getPostalAndMobileDetails(), jsonGenerator, true);
    }
    if (object.getThirdPartyCardReception() != null) {
      jsonGenerator.writeFieldName("modesReceptionCarteTiersPayant");
      COM_SELVIVAN_HENNER_CORE_MODELS_PREFERENCE_RECEPTIONCARTETIERSPAYANT__JSONOBJECTMAPPER.serialize(object.getThirdPartyCardReception(), jsonGenerator, true);
    }
    if (object.getContributionReception() != null) {
      jsonGenerator.writeFieldName("modesReceptionCotisations");
      COM_SELVIVAN_HENNER_CORE_MODELS_PREFERENCE_RECEPTIONCOTISATION__JSONOBJECTMAPPER.serialize(object.getContributionReception(), jsonGenerator, true);
    }
    if (object.getCountTransmissionMode() != null) {
      jsonGenerator.writeFieldName("modesReceptionDecomptes");
      COM_SELVIVAN_HENNER_CORE_MODELS_USER_COUNTTRANSMISSIONMODE__JSONOBJECTMAPPER.serialize(object.getCountTransmissionMode(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
