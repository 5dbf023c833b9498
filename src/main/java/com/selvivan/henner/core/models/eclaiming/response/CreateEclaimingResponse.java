/*
 * Holds the parsed reply to an e-claiming creation request. LoganSquare generates a mapper from
 * the @JsonObject and @JsonField annotations that fills each private field from its JSON key
 * through the public setters; callers then read the values through the getters. The class only
 * stores values and neither computes nor validates anything.
 */
package com.selvivan.henner.core.models.eclaiming.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.eclaiming.EclaimingInvoice;
import com.selvivan.henner.core.models.eclaiming.EclaimingThreshold;
import com.selvivan.henner.core.utils.converters.LocalDateConverter;

import java.util.List;

import org.joda.time.LocalDate;

@JsonObject
public class CreateEclaimingResponse {
    /**
     * Kept as a primitive int, so a reply without this key leaves it at 0 rather than null;
     * identifiantDemandeur behaves the same way.
     */
    @JsonField
    private int referenceDossier;

    @JsonField
    private String nomDemande;

    @JsonField
    private int identifiantDemandeur;

    /**
     * The converter maps the JSON value to a Joda LocalDate, a type LoganSquare cannot map on its
     * own; the field stays null when the key is absent.
     */
    @JsonField(typeConverter = LocalDateConverter.class)
    private LocalDate dateCreation;

    /**
     * Read from the "facturesOriginales" key, whereas the initialization reply reads its invoices
     * from "factures". The getter returns this same list object, so edits made through it change
     * this response.
     */
    @JsonField(name = "facturesOriginales")
    private List<EclaimingInvoice> originalInvoices;

    @JsonField(name = "seuil")
    private EclaimingThreshold threshold;

    @JsonField
    private String documentDossier;

    public int getReferenceDossier() {
        return referenceDossier;
    }

    public void setReferenceDossier(int referenceDossier) {
        this.referenceDossier = referenceDossier;
    }

    public String getNomDemande() {
        return nomDemande;
    }

    public void setNomDemande(String nomDemande) {
        this.nomDemande = nomDemande;
    }

    public int getIdentifiantDemandeur() {
        return identifiantDemandeur;
    }

    public void setIdentifiantDemandeur(int identifiantDemandeur) {
        this.identifiantDemandeur = identifiantDemandeur;
    }

    public LocalDate getDateCreation() {
        return dateCreation;
    }

    public void setDateCreation(LocalDate dateCreation) {
        this.dateCreation = dateCreation;
    }

    public List<EclaimingInvoice> getOriginalInvoices() {
        return originalInvoices;
    }

    public void setOriginalInvoices(List<EclaimingInvoice> originalInvoices) {
        this.originalInvoices = originalInvoices;
    }

    public EclaimingThreshold getThreshold() {
        return threshold;
    }

    public void setThreshold(EclaimingThreshold threshold) {
        this.threshold = threshold;
    }

    public String getDocumentDossier() {
        return documentDossier;
    }

    public void setDocumentDossier(String documentDossier) {
        this.documentDossier = documentDossier;
    }
}
