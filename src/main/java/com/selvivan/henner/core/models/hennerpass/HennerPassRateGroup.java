/*
 * Holds a labelled group of rates with an annotation and an urgency hospitalisation text.
 * HennerPassRateGroup$$JsonObjectMapper fills and writes these fields, and HennerPassRateBlock
 * holds a list of these groups.
 */
package com.selvivan.henner.core.models.hennerpass;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class HennerPassRateGroup {

    @JsonField
    private String annotation;

    @JsonField
    private String urgencyHospitalisationInfo;

    /**
     * Stored as given by setRates; it is null when the JSON member was absent or not an array, and
     * it may hold null entries.
     */
    @JsonField
    private List<HennerPassRate> rates;

    @JsonField
    private String libelle;

    public String getAnnotation() {
        return annotation;
    }

    public void setAnnotation(String annotation) {
        this.annotation = annotation;
    }

    public String getUrgencyHospitalisationInfo() {
        return urgencyHospitalisationInfo;
    }

    public void setUrgencyHospitalisationInfo(String urgencyHospitalisationInfo) {
        this.urgencyHospitalisationInfo = urgencyHospitalisationInfo;
    }

    public List<HennerPassRate> getRates() {
        return rates;
    }

    public void setRates(List<HennerPassRate> rates) {
        this.rates = rates;
    }

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }
}
