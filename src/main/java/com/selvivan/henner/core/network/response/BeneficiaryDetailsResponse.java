/*
 * Holds a beneficiary's postal and mobile contact details, bank account details and three
 * reception-mode preferences. It is filled through the matching JSON mapper and read through
 * public getters. The setters are package-private, except the one for the count transmission mode,
 * so code outside this package can read the values but can change only that one.
 */
package com.selvivan.henner.core.network.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.preference.ReceptionCarteTiersPayant;
import com.selvivan.henner.core.models.preference.ReceptionCotisation;
import com.selvivan.henner.core.models.user.BankAccountDetails;
import com.selvivan.henner.core.models.user.CountTransmissionMode;
import com.selvivan.henner.core.models.user.PostalAndMobileDetails;

@JsonObject
public class BeneficiaryDetailsResponse {

    @JsonField
    private PostalAndMobileDetails postalAndMobileDetails;

    @JsonField
    private BankAccountDetails bankAccountDetails;

    /**
     * Package-private with no setter: the mapper in this package writes the field directly, and
     * callers read it through getContributionReception.
     */
    @JsonField
    ReceptionCotisation contributionReception;

    @JsonField
    CountTransmissionMode countTransmissionMode;

    @JsonField
    ReceptionCarteTiersPayant thirdPartyCardReception;

    public BankAccountDetails getBankAccountDetails() {
        return bankAccountDetails;
    }

    /**
     * Package-private, so only code in this package, such as the mapper, can replace the bank
     * details.
     */
    void setBankAccountDetails(BankAccountDetails bankAccountDetails) {
        this.bankAccountDetails = bankAccountDetails;
    }

    public PostalAndMobileDetails getPostalAndMobileDetails() {
        return postalAndMobileDetails;
    }

    void setPostalAndMobileDetails(PostalAndMobileDetails postalAndMobileDetails) {
        this.postalAndMobileDetails = postalAndMobileDetails;
    }

    public CountTransmissionMode getCountTransmissionMode() {
        return countTransmissionMode;
    }

    /**
     * Unlike the other setters, this one is public, so callers outside the package can also change
     * the count transmission mode.
     */
    public void setCountTransmissionMode(CountTransmissionMode countTransmissionMode) {
        this.countTransmissionMode = countTransmissionMode;
    }

    public ReceptionCotisation getContributionReception() {
        return contributionReception;
    }

    public ReceptionCarteTiersPayant getThirdPartyCardReception() {
        return thirdPartyCardReception;
    }
}
