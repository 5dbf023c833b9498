/*
 * Wraps the refund-statement reception code and presents it as an on/off switch: on means
 * ALERTE_ELECTRONIQUE and off stores PAPIER. isEnabled and setEnabled are aliases of the
 * electronic-alert accessors, while equals and hashCode follow the raw code.
 */
package com.selvivan.henner.core.models.user;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.Objects;

/**
 * How the member receives refund statements ("modesReceptionDecomptes"): by electronic alert or on paper.
 */
@JsonObject
public class CountTransmissionMode {

    public static final String ELECTRONIC_ALERT = "ALERTE_ELECTRONIQUE";
    public static final String PAPER = "PAPIER";

    @JsonField(name = "codeModeReceptionDecomptes")
    private String mode;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * False for null, PAPIER and any other code, so an unknown code reads as off.
     */
    public boolean isElectronicAlert() {
        return ELECTRONIC_ALERT.equals(mode);
    }

    public boolean isEnabled() {
        return isElectronicAlert();
    }

    public void setByElectronicAlert(boolean byElectronicAlert) {
        // Always stores one of the two constants, so setEnabled(false) on a null mode gives PAPIER
        // and the mode is no longer null.
        mode = byElectronicAlert ? ELECTRONIC_ALERT : PAPER;
    }

    public void setEnabled(boolean enabled) {
        setByElectronicAlert(enabled);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof CountTransmissionMode && Objects.equals(mode, ((CountTransmissionMode) o).mode));
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mode);
    }
}
