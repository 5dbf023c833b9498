/*
 * Extends GenericRequest with an authentication key and a beneficiary id. Both are filled from the
 * SessionManager singleton at construction, so callers pass only their payload.
 */
package com.selvivan.henner.core.network.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.SessionManager;

@JsonObject
public class GenericAuthenticatedRequest<T> extends GenericRequest<T> {
    @JsonField
    private String authenticationKey;
    @JsonField
    private String beneficiaryId;

    GenericAuthenticatedRequest() {
    }

    public GenericAuthenticatedRequest(T data) {
        super(data);
        // The values are read when the request is built. A request made before login or before a
        // change of beneficiary keeps the values it read then.
        this.authenticationKey = SessionManager.getInstance().getUserId();
        this.beneficiaryId = SessionManager.getInstance().getBeneficiaryId();
    }

    public String getAuthenticationKey() {
        return authenticationKey;
    }

    void setAuthenticationKey(String authenticationKey) {
        this.authenticationKey = authenticationKey;
    }

    public String getBeneficiaryId() {
        return beneficiaryId;
    }

    void setBeneficiaryId(String beneficiaryId) {
        this.beneficiaryId = beneficiaryId;
    }
}
