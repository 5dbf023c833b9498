package com.selvivan.henner.core.models.eclaiming;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Same shape as the edit demand, but the "demandeRemboursement" payload is an EclaimingRequest.
 */
@JsonObject
public class AskReimbursementRequestListDemand {
    @JsonField
    private EclaimingRequest reimbursementRequest;

    public EclaimingRequest getReimbursementRequest() {
        return reimbursementRequest;
    }

    public void setReimbursementRequest(final EclaimingRequest reimbursementRequest) {
        this.reimbursementRequest = reimbursementRequest;
    }
}
