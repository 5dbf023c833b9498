/*
 * Carries one string, fluxBase64, exchanged as a JSON field of the same name; it is stored and
 * returned as given, with no decoding.
 */
package com.selvivan.henner.core.models.eclaiming;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Model for the recapitulative document.
 */
@JsonObject
public class ReimbursementRecapitulativeDocument {

    @JsonField
    private String fluxBase64;

    public String getFluxBase64() {
        return fluxBase64;
    }

    public void setFluxBase64(String fluxBase64) {
        this.fluxBase64 = fluxBase64;
    }
}
