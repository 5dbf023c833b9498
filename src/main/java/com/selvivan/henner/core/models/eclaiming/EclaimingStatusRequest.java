/*
 * Holds one optional status code, written under codeStatut by its JSON mapper.
 */
package com.selvivan.henner.core.models.eclaiming;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Body of the e-claim list request: the status to list, or null (left out) for every status.
 */
@JsonObject
public class EclaimingStatusRequest {

    @JsonField(name = "codeStatut")
    private String statusCode;

    /**
     * The mapper builds instances with this constructor and then fills the field.
     */
    public EclaimingStatusRequest() {
    }

    public EclaimingStatusRequest(final String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(final String statusCode) {
        this.statusCode = statusCode;
    }
}
