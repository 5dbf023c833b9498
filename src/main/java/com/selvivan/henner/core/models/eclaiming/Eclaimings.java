/*
 * Holds the e-claims read from the demandesRemboursement key, stored as given; the list stays null
 * when the key is missing or its value is not an array.
 */
package com.selvivan.henner.core.models.eclaiming;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * The member's e-claims, as the list service returns them.
 */
@JsonObject
public class Eclaimings {

    @JsonField(name = "demandesRemboursement")
    private List<Eclaiming> eclaimings;

    public List<Eclaiming> getEclaimings() {
        return eclaimings;
    }

    public void setEclaimings(final List<Eclaiming> eclaimings) {
        this.eclaimings = eclaimings;
    }
}
