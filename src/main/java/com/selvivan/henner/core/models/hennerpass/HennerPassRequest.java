/*
 * Holds a request made of an external contract id and a nested HennerPassAffiliateAuthorized, and
 * HennerPassRequest$$JsonObjectMapper turns it into JSON. The two-argument constructor builds both
 * parts at once, and the no-argument one leaves them null for the parser to fill.
 */
package com.selvivan.henner.core.models.hennerpass;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class HennerPassRequest {

    @JsonField
    private HennerPassAffiliateAuthorized affiliationRights;

    @JsonField
    private String externalContractId;

    public HennerPassRequest() {
    }

    /**
     * The second id is wrapped in a new HennerPassAffiliateAuthorized, so the rights object is
     * never null after this constructor, even when both arguments are null.
     */
    public HennerPassRequest(String externalContractId, String editionBeneficiaryId) {
        this.externalContractId = externalContractId;
        this.affiliationRights = new HennerPassAffiliateAuthorized(editionBeneficiaryId);
    }

    public HennerPassAffiliateAuthorized getAffiliationRights() {
        return affiliationRights;
    }

    public void setAffiliationRights(HennerPassAffiliateAuthorized affiliationRights) {
        this.affiliationRights = affiliationRights;
    }

    public String getExternalContractId() {
        return externalContractId;
    }

    public void setExternalContractId(String externalContractId) {
        this.externalContractId = externalContractId;
    }
}
