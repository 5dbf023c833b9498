/*
 * Search criteria for partners: country code, city, partner identifier and category codes, each
 * written by the generated mapper only when non-null.
 */
package com.selvivan.henner.core.models.resMed;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class ResMedSearch {

    @JsonField(name = "codePays")
    private String countryCode;

    /**
     * Integer codes sent under codesCategoriesPartenairesResmed; the list is stored and returned
     * as given, so later changes to the caller's list appear when the search is serialized.
     */
    @JsonField(name = "codesCategoriesPartenairesResmed")
    private List<Integer> categoryCodes;

    @JsonField(name = "ville")
    private String city;

    @JsonField(name = "identifiantPartenaireResmed")
    private String partnerIdentifier;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(final String countryCode) {
        this.countryCode = countryCode;
    }

    public List<Integer> getCategoryCodes() {
        return categoryCodes;
    }

    public void setCategoryCodes(final List<Integer> categoryCodes) {
        this.categoryCodes = categoryCodes;
    }

    public String getCity() {
        return city;
    }

    public void setCity(final String city) {
        this.city = city;
    }

    public String getPartnerIdentifier() {
        return partnerIdentifier;
    }

    public void setPartnerIdentifier(final String partnerIdentifier) {
        this.partnerIdentifier = partnerIdentifier;
    }
}
