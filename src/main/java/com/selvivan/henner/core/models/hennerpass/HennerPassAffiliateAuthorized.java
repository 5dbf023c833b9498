/*
 * Holds the one string that HennerPassAffiliateAuthorized$$JsonObjectMapper reads and writes, and
 * HennerPassRequest builds it from an id through the one-argument constructor.
 */
package com.selvivan.henner.core.models.hennerpass;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class HennerPassAffiliateAuthorized {

    @JsonField
    private String editionBeneficiaryId;

    public HennerPassAffiliateAuthorized() {
    }

    /**
     * The id is stored as given, and null is accepted.
     */
    public HennerPassAffiliateAuthorized(String editionBeneficiaryId) {
        this.editionBeneficiaryId = editionBeneficiaryId;
    }

    public String getEditionBeneficiaryId() {
        return editionBeneficiaryId;
    }

    public void setEditionBeneficiaryId(String editionBeneficiaryId) {
        this.editionBeneficiaryId = editionBeneficiaryId;
    }
}
