/*
 * Holds the data sent to create an eclaiming demand. It carries identifiers, the demand name, a
 * creation date, and lists of invoices, attachments and answers. It also carries the flag
 * indicateurEnregistrerBrouillon. The JSON mapper reads and writes every field through the
 * accessors.
 */
package com.selvivan.henner.core.models.eclaiming.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.eclaiming.EclaimingAnswer;
import com.selvivan.henner.core.models.eclaiming.EclaimingInvoice;
import com.selvivan.henner.core.models.messaging.Attachment;
import com.selvivan.henner.core.utils.converters.LocalDateConverter;

import java.util.List;

import org.joda.time.LocalDate;

/**
 * Model for the creation request of an eclaiming.
 */
@JsonObject
public class CreateEclaimingRequest {
    /**
     * Stays 0 when the JSON value is missing, null or unconvertible.
     */
    @JsonField
    private int identifiant;
    @JsonField
    private String nomDemande;
    @JsonField
    private int identifiantDemandeur;
    /**
     * Read and written through LocalDateConverter, the class named in the annotation.
     */
    @JsonField(typeConverter = LocalDateConverter.class)
    private LocalDate dateCreation;
    /**
     * Each of the three lists may be null, when the key is absent or not an array, or empty, when
     * the array is []; users must handle both cases.
     */
    @JsonField
    private List<EclaimingInvoice> factures;
    @JsonField
    private List<Attachment> justificatifs;
    /**
     * Defaults to false, both for a new instance and for a missing or null JSON value.
     */
    @JsonField
    private boolean indicateurEnregistrerBrouillon;
    @JsonField
    private List<EclaimingAnswer> reponses;

    public int getIdentifiant() {
        return identifiant;
    }

    public void setIdentifiant(int identifiant) {
        this.identifiant = identifiant;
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

    public List<EclaimingInvoice> getFactures() {
        return factures;
    }

    /**
     * Stores the caller's list itself with no copy, so later changes to that list change this
     * request; the other list setters do the same.
     */
    public void setFactures(List<EclaimingInvoice> factures) {
        this.factures = factures;
    }

    public List<Attachment> getJustificatifs() {
        return justificatifs;
    }

    public void setJustificatifs(List<Attachment> justificatifs) {
        this.justificatifs = justificatifs;
    }

    public boolean isIndicateurEnregistrerBrouillon() {
        return indicateurEnregistrerBrouillon;
    }

    public void setIndicateurEnregistrerBrouillon(boolean indicateurEnregistrerBrouillon) {
        this.indicateurEnregistrerBrouillon = indicateurEnregistrerBrouillon;
    }

    public List<EclaimingAnswer> getReponses() {
        return reponses;
    }

    public void setReponses(List<EclaimingAnswer> reponses) {
        this.reponses = reponses;
    }
}
