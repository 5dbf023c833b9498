/*
 * Converts an UpdateBeneficiaryDetailsRequest to and from JSON made of three nested objects, each
 * paired with a boolean "...Modifiees" flag. parse feeds each key to parseField, which sends
 * nested objects to their mappers and reads flags through getValueAsBoolean; unknown keys are
 * skipped. serialize writes a nested object only when it is non-null but always writes all three
 * flags, so a request with no details still produces the three booleans.
 */
package com.selvivan.henner.core.network.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.models.user.BankAccountDetails;
import com.selvivan.henner.core.models.user.CountTransmissionMode;
import com.selvivan.henner.core.models.user.PostalAndMobileDetails;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UpdateBeneficiaryDetailsRequest$$JsonObjectMapper extends JsonMapper<UpdateBeneficiaryDetailsRequest> {

  /**
   * The three nested mappers are fetched once and shared by parse and serialize.
   */
  private static final JsonMapper<BankAccountDetails> BANK_ACCOUNT_DETAILS_MAPPER = LoganSquare.mapperFor(BankAccountDetails.class);
  private static final JsonMapper<CountTransmissionMode> COUNT_TRANSMISSION_MODE_MAPPER = LoganSquare.mapperFor(CountTransmissionMode.class);
  private static final JsonMapper<PostalAndMobileDetails> POSTAL_AND_MOBILE_DETAILS_MAPPER = LoganSquare.mapperFor(PostalAndMobileDetails.class);

  @Override
  public UpdateBeneficiaryDetailsRequest parse(JsonParser jsonParser) throws IOException {
    UpdateBeneficiaryDetailsRequest instance = new UpdateBeneficiaryDetailsRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Input that is not an object yields null; skipChildren first discards an array value so the
      // parser is past it.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the unread object or array of an unrecognised key. After a nested mapper has
      // consumed its object, the current token is END_OBJECT and this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UpdateBeneficiaryDetailsRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("donneesBancaires".equals(fieldName)) {
      instance.setBankAccountDetails(BANK_ACCOUNT_DETAILS_MAPPER.parse(jsonParser));
    }
    else if ("donneesBancairesModifiees".equals(fieldName)) {
      // getValueAsBoolean gives true for JSON true and false for false, null or any value it
      // cannot convert. A number counts as true when non-zero, e.g. 1 gives true and 0 gives
      // false.
      instance.setBankAccountDetailsModified(jsonParser.getValueAsBoolean());
    }
    else if ("donneesModesReceptionDecomptes".equals(fieldName)) {
      instance.setCountTransmissionMode(COUNT_TRANSMISSION_MODE_MAPPER.parse(jsonParser));
    }
    else if ("donneesModesReceptionDecomptesModifiees".equals(fieldName)) {
      instance.setCountTransmissionModeModified(jsonParser.getValueAsBoolean());
    }
    else if ("donneesPostalesEtMobiles".equals(fieldName)) {
      instance.setPostalAndMobileDetails(POSTAL_AND_MOBILE_DETAILS_MAPPER.parse(jsonParser));
    }
    else if ("donneesPostalesEtMobilesModifiees".equals(fieldName)) {
      instance.setPostalAndMobileDetailsModified(jsonParser.getValueAsBoolean());
    }
  }

  @Override
  public void serialize(UpdateBeneficiaryDetailsRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getBankAccountDetails() != null) {
      jsonGenerator.writeFieldName("donneesBancaires");
      BANK_ACCOUNT_DETAILS_MAPPER.serialize(object.getBankAccountDetails(), jsonGenerator, true);
    }

    // The flags are primitives with no null case, so each is written every time, including false,
    // right after its nested object.
    jsonGenerator.writeBooleanField("donneesBancairesModifiees", object.isBankAccountDetailsModified());

    // Keys are written in the same order parseField checks them, not in the order the fields are
    // declared in the request class.
    if (object.getCountTransmissionMode() != null) {
      jsonGenerator.writeFieldName("donneesModesReceptionDecomptes");
      COUNT_TRANSMISSION_MODE_MAPPER.serialize(object.getCountTransmissionMode(), jsonGenerator, true);
    }

    jsonGenerator.writeBooleanField("donneesModesReceptionDecomptesModifiees", object.isCountTransmissionModeModified());

    if (object.getPostalAndMobileDetails() != null) {
      jsonGenerator.writeFieldName("donneesPostalesEtMobiles");
      POSTAL_AND_MOBILE_DETAILS_MAPPER.serialize(object.getPostalAndMobileDetails(), jsonGenerator, true);
    }

    jsonGenerator.writeBooleanField("donneesPostalesEtMobilesModifiees", object.isPostalAndMobileDetailsModified());

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
