/*
 * Holds the payload for an affiliation certificate request: a contract id and a language code,
 * which LoganSquare writes through its matching mapper.
 */
package com.selvivan.henner.core.network.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class AffiliateCertificateRequest {

    @JsonField
    private String externalContractId;
    @JsonField
    private String languageCode;

    public AffiliateCertificateRequest() {
    }

    /**
     * The contract id comes first and the language code second. If the two are swapped, each value
     * is sent under the other JSON key.
     */
    public AffiliateCertificateRequest(String externalContractId, String languageCode) {
        this.languageCode = languageCode;
        this.externalContractId = externalContractId;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getExternalContractId() {
        return externalContractId;
    }

    public void setExternalContractId(String externalContractId) {
        this.externalContractId = externalContractId;
    }
}
