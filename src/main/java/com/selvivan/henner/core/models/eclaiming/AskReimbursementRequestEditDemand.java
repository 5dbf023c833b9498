/*
 * Plain holder for the one EclaimingCreation that its mapper reads and writes under the JSON key
 * "demandeRemboursement"; a null value leaves that key out when serialized.
 */
package com.selvivan.henner.core.models.eclaiming;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class AskReimbursementRequestEditDemand {
    @JsonField
    private EclaimingCreation reimbursementRequest;

    public EclaimingCreation getReimbursementRequest() {
        return reimbursementRequest;
    }

    public void setReimbursementRequest(final EclaimingCreation reimbursementRequest) {
        this.reimbursementRequest = reimbursementRequest;
    }
}
