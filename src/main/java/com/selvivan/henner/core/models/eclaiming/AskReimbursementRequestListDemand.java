package com.selvivan.henner.core.models.eclaiming;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Same shape as the edit demand, but the "demandeRemboursement" payload is an OldEclaimingRequest.
 */
@JsonObject
public class AskReimbursementRequestListDemand {
    @JsonField
    private OldEclaimingRequest reimbursementRequest;

    public OldEclaimingRequest getReimbursementRequest() {
        return reimbursementRequest;
    }

    public void setReimbursementRequest(final OldEclaimingRequest reimbursementRequest) {
        this.reimbursementRequest = reimbursementRequest;
    }
}
