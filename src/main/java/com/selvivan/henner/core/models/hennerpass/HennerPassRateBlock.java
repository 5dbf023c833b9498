/*
 * Groups beneficiaries with their rate groups and two column labels.
 * HennerPassRateBlock$$JsonObjectMapper fills and writes these fields. The lists are stored by
 * reference through the setters, and each may be null or may hold null elements after parsing.
 */
package com.selvivan.henner.core.models.hennerpass;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.user.Beneficiary;

import java.util.List;

@JsonObject
public class HennerPassRateBlock {

    /**
     * Null when the JSON member was absent, null or not an array; it may also contain null entries
     * from non-object array elements.
     */
    @JsonField
    private List<Beneficiary> beneficiaries;

    /**
     * Same null rules as beneficiaries; each group carries its own list of rates.
     */
    @JsonField
    private List<HennerPassRateGroup> rateGroups;

    @JsonField
    private String column1Label;

    @JsonField
    private String column2Label;

    public List<Beneficiary> getBeneficiaries() {
        return beneficiaries;
    }

    public void setBeneficiaries(List<Beneficiary> beneficiaries) {
        this.beneficiaries = beneficiaries;
    }

    public List<HennerPassRateGroup> getRateGroups() {
        return rateGroups;
    }

    public void setRateGroups(List<HennerPassRateGroup> rateGroups) {
        this.rateGroups = rateGroups;
    }

    public String getColumn1Label() {
        return column1Label;
    }

    public void setColumn1Label(String column1Label) {
        this.column1Label = column1Label;
    }

    public String getColumn2Label() {
        return column2Label;
    }

    public void setColumn2Label(String column2Label) {
        this.column2Label = column2Label;
    }
}
