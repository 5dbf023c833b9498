package com.selvivan.henner.core.models.eclaiming;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Request body that carries only a claim id. The id is a primitive int and defaults to 0.
 */
@JsonObject
public class EclaimingRequest {

    /**
     * Unique identifier of the eClaiming request.
     */
    @JsonField(name = "identifiantDemandeRemboursement")
    private int claimRequestId;

    /**
     * No-argument constructor that the JSON mapper uses when it builds an instance during parsing.
     */
    public EclaimingRequest() {
    }

    /**
     * @param claimRequestId id of the claiming request
     */
    public EclaimingRequest(int claimRequestId) {
        this.claimRequestId = claimRequestId;
    }

    /**
     * @return the claimRequestId
     */
    public int getClaimRequestId() {
        return claimRequestId;
    }

    /**
     * @param claimRequestId the claimRequestId to set
     */
    public void setClaimRequestId(int claimRequestId) {
        this.claimRequestId = claimRequestId;
    }

}
