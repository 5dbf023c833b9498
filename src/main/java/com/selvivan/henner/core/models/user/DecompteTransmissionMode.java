/*
 * Holds one string code that is read from and written to JSON under the same key, and it stays
 * null until it is set.
 */
package com.selvivan.henner.core.models.user;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Model representing a decompte transmission mode
 */
@JsonObject
public class DecompteTransmissionMode {

    @JsonField
    private String codeModeTransmissionDecomptes;

    public String getCodeModeTransmissionDecomptes() {
        return codeModeTransmissionDecomptes;
    }

    public void setCodeModeTransmissionDecomptes(String codeModeTransmissionDecomptes) {
        this.codeModeTransmissionDecomptes = codeModeTransmissionDecomptes;
    }
}
