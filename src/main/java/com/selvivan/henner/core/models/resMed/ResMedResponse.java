/*
 * Top-level reply holding network data and the list of partners, filled by its generated mapper
 * from the donneesReseau and partenaires keys; either stays null when its key is absent or its
 * value has the wrong JSON type.
 */
package com.selvivan.henner.core.models.resMed;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class ResMedResponse {

    @JsonField(name = "donneesReseau")
    private ResMedDataNetwork dataNetwork;

    @JsonField(name = "partenaires")
    private List<ResMedPartner> partners;

    public ResMedDataNetwork getDataNetwork() {
        return dataNetwork;
    }

    public void setDataNetwork(final ResMedDataNetwork dataNetwork) {
        this.dataNetwork = dataNetwork;
    }

    public List<ResMedPartner> getPartners() {
        return partners;
    }

    public void setPartners(final List<ResMedPartner> partners) {
        this.partners = partners;
    }
}
