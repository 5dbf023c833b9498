/*
 * Holds one HennerPassResponse: a contract, an affiliate and a requesting beneficiary, a
 * beneficiary list, rate blocks, contacts, two dates, several text fields and one flag. @JsonField
 * marks every field for its JsonMapper, which fills the object through the setters and reads it
 * back through the getters. The JSON keys are the ones spelled out in that mapper, such as
 * "contrat" for contract. Setters store what they are given, and getters return the stored
 * reference, with no copying or checks.
 */
package com.selvivan.henner.core.models.hennerpass;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.contract.Contract;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.utils.converters.LocalDateTimeConverter;

import java.util.List;

import org.joda.time.LocalDateTime;

@JsonObject
public class HennerPassResponse {

    @JsonField
    private Contract contract;

    @JsonField
    private Beneficiary affiliate;

    @JsonField
    private Beneficiary beneficiaryRequester;

    /**
     * Null and empty differ on the wire: a null list is left out of the JSON, while an empty one
     * is written as [].
     */
    @JsonField
    private List<Beneficiary> beneficiaries;

    @JsonField
    private List<HennerPassRateBlock> rateBlocks;

    @JsonField
    private HennerPassContact hennerContact;

    @JsonField
    private List<HennerPassContact> networkContacts;

    @JsonField
    private String websiteInfo;

    @JsonField
    private String uncoveredCountriesInfo;

    /**
     * Both dates are read and written through LocalDateTimeConverter rather than as plain JSON
     * values.
     */
    @JsonField(typeConverter = LocalDateTimeConverter.class)
    private LocalDateTime editionDate;

    @JsonField(typeConverter = LocalDateTimeConverter.class)
    private LocalDateTime expirationDate;

    @JsonField
    private String legalNotices;

    @JsonField
    private String ocdeGuarantee;

    /**
     * As a primitive this cannot be absent. It defaults to false, and the mapper writes it on
     * every serialize.
     */
    @JsonField
    private boolean ocdeGuaranteeIndicator;

    public Contract getContract() {
        return contract;
    }

    public void setContract(final Contract contract) {
        this.contract = contract;
    }

    public Beneficiary getAffiliate() {
        return affiliate;
    }

    public void setAffiliate(final Beneficiary affiliate) {
        this.affiliate = affiliate;
    }

    public Beneficiary getBeneficiaryRequester() {
        return beneficiaryRequester;
    }

    public void setBeneficiaryRequester(final Beneficiary beneficiaryRequester) {
        this.beneficiaryRequester = beneficiaryRequester;
    }

    public List<Beneficiary> getBeneficiaries() {
        return beneficiaries;
    }

    /**
     * The list is stored by reference, so later changes to the caller's list show through this
     * object and in what gets serialized.
     */
    public void setBeneficiaries(final List<Beneficiary> beneficiaries) {
        this.beneficiaries = beneficiaries;
    }

    public HennerPassContact getHennerContact() {
        return hennerContact;
    }

    public void setHennerContact(final HennerPassContact hennerContact) {
        this.hennerContact = hennerContact;
    }

    public List<HennerPassContact> getNetworkContacts() {
        return networkContacts;
    }

    public void setNetworkContacts(final List<HennerPassContact> networkContacts) {
        this.networkContacts = networkContacts;
    }

    public String getWebsiteInfo() {
        return websiteInfo;
    }

    public void setWebsiteInfo(final String websiteInfo) {
        this.websiteInfo = websiteInfo;
    }

    public String getUncoveredCountriesInfo() {
        return uncoveredCountriesInfo;
    }

    public void setUncoveredCountriesInfo(final String uncoveredCountriesInfo) {
        this.uncoveredCountriesInfo = uncoveredCountriesInfo;
    }

    public LocalDateTime getEditionDate() {
        return editionDate;
    }

    public void setEditionDate(final LocalDateTime editionDate) {
        this.editionDate = editionDate;
    }

    public LocalDateTime getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(final LocalDateTime expirationDate) {
        this.expirationDate = expirationDate;
    }

    public List<HennerPassRateBlock> getRateBlocks() {
        return rateBlocks;
    }

    public void setRateBlocks(final List<HennerPassRateBlock> rateBlocks) {
        this.rateBlocks = rateBlocks;
    }

    public String getLegalNotices() {
        return legalNotices;
    }

    public void setLegalNotices(final String legalNotices) {
        this.legalNotices = legalNotices;
    }

    public String getOcdeGuarantee() {
        return ocdeGuarantee;
    }

    public void setOcdeGuarantee(final String ocdeGuarantee) {
        this.ocdeGuarantee = ocdeGuarantee;
    }

    public boolean isOcdeGuaranteeIndicator() {
        return ocdeGuaranteeIndicator;
    }

    public void setOcdeGuaranteeIndicator(final boolean ocdeGuaranteeIndicator) {
        this.ocdeGuaranteeIndicator = ocdeGuaranteeIndicator;
    }
}
