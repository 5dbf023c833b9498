/*
 * Holds the parsed reply that opens an e-claiming flow: the affiliate's identifiers and contact
 * fields, the questions to ask, the affiliate, the beneficiaries, the management unit, a
 * threshold, a set of teletransmission flags, and the request with its invoices. LoganSquare
 * builds a mapper from the annotations that fills each field from its JSON key through the
 * setters; the class itself only stores and returns values. The request fields nomDemande,
 * identifiantDemandeur, dateCreation and "seuil" also appear in the creation reply, but here the
 * invoices come from "factures" rather than "facturesOriginales".
 */
package com.selvivan.henner.core.models.eclaiming.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.contract.ManagementUnit;
import com.selvivan.henner.core.models.eclaiming.EclaimingAffiliate;
import com.selvivan.henner.core.models.eclaiming.EclaimingInitializationQuestion;
import com.selvivan.henner.core.models.eclaiming.EclaimingInvoice;
import com.selvivan.henner.core.models.eclaiming.EclaimingThreshold;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.utils.converters.LocalDateConverter;

import java.util.List;

import org.joda.time.LocalDate;

@JsonObject
public class EclaimingInitializationResponse {

    @JsonField
    private String identifiantAffilie;

    @JsonField
    private String nni;

    @JsonField
    private String email;

    @JsonField
    private String codePays;

    @JsonField
    private List<EclaimingInitializationQuestion> questions;

    /**
     * Read from the French key "affilie". Its accessors are named after that key (getAffilie,
     * setAffilie), not after the field.
     */
    @JsonField(name = "affilie")
    private EclaimingAffiliate affiliate;

    /**
     * Uses the same "seuil" key and threshold type as the creation reply.
     */
    @JsonField(name = "seuil")
    private EclaimingThreshold threshold;

    /**
     * If "beneficiaires" is missing, the list stays null. An empty JSON array gives an empty list,
     * so callers can tell the two cases apart.
     */
    @JsonField(name = "beneficiaires")
    private List<Beneficiary> beneficiaries;

    /**
     * Filled from the "uniteGestion" key.
     */
    @JsonField(name = "uniteGestion")
    private ManagementUnit managementUnit;

    /**
     * Each teletransmission flag below is a Boolean wrapper. A key missing from the JSON leaves
     * null rather than false, so a caller has three states to handle.
     */
    @JsonField
    private Boolean teletransmissionEnCoursDactivation;

    @JsonField
    private Boolean teletransmissionActivePourTous;

    /**
     * This flag has an English name, and with no explicit name the JSON key it reads is literally
     * "remoteTransmissionImpossible".
     */
    @JsonField
    private Boolean remoteTransmissionImpossible;

    @JsonField
    private Boolean afficherEtatTeletransmission;

    @JsonField
    private Boolean actifInternational;

    @JsonField
    private Boolean accordTeletransmissionAvecLaCaisse;

    @JsonField
    private Boolean existeUnAdAuStatutTeletransmissionActif;

    @JsonField
    private Boolean teletransmissionImpossiblePourTousBeneficiaires;

    /**
     * Primitive int: stays 0 when the key is absent, so 0 cannot be told apart from a missing
     * identifier. identifiantDemandeur behaves the same way.
     */
    @JsonField
    private int identifiant;

    @JsonField
    private String nomDemande;

    @JsonField
    private int identifiantDemandeur;

    /**
     * Converted to a Joda LocalDate by the same converter the creation reply uses; null when
     * absent.
     */
    @JsonField(typeConverter = LocalDateConverter.class)
    private LocalDate dateCreation;

    /**
     * Filled from the "factures" key.
     */
    @JsonField(name = "factures")
    private List<EclaimingInvoice> invoices;

    public String getIdentifiantAffilie() {
        return identifiantAffilie;
    }

    public void setIdentifiantAffilie(String identifiantAffilie) {
        this.identifiantAffilie = identifiantAffilie;
    }

    public String getNni() {
        return nni;
    }

    public void setNni(String nni) {
        this.nni = nni;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCodePays() {
        return codePays;
    }

    public void setCodePays(String codePays) {
        this.codePays = codePays;
    }

    public List<EclaimingInitializationQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(List<EclaimingInitializationQuestion> questions) {
        this.questions = questions;
    }

    public EclaimingThreshold getThreshold() {
        return threshold;
    }

    public void setThreshold(EclaimingThreshold threshold) {
        this.threshold = threshold;
    }

    public ManagementUnit getManagementUnit() {
        return managementUnit;
    }

    public void setManagementUnit(ManagementUnit managementUnit) {
        this.managementUnit = managementUnit;
    }

    /**
     * Returns the wrapper unchanged. Writing `if
     * (response.getTeletransmissionEnCoursDactivation())` unboxes it and throws
     * NullPointerException when the key was absent; the same applies to every Boolean getter here.
     */
    public Boolean getTeletransmissionEnCoursDactivation() {
        return teletransmissionEnCoursDactivation;
    }

    public void setTeletransmissionEnCoursDactivation(Boolean teletransmissionEnCoursDactivation) {
        this.teletransmissionEnCoursDactivation = teletransmissionEnCoursDactivation;
    }

    public Boolean getTeletransmissionActivePourTous() {
        return teletransmissionActivePourTous;
    }

    public void setTeletransmissionActivePourTous(Boolean teletransmissionActivePourTous) {
        this.teletransmissionActivePourTous = teletransmissionActivePourTous;
    }

    public Boolean getRemoteTransmissionImpossible() {
        return remoteTransmissionImpossible;
    }

    public void setRemoteTransmissionImpossible(Boolean remoteTransmissionImpossible) {
        this.remoteTransmissionImpossible = remoteTransmissionImpossible;
    }

    public Boolean getAfficherEtatTeletransmission() {
        return afficherEtatTeletransmission;
    }

    public void setAfficherEtatTeletransmission(Boolean afficherEtatTeletransmission) {
        this.afficherEtatTeletransmission = afficherEtatTeletransmission;
    }

    public Boolean getActifInternational() {
        return actifInternational;
    }

    public void setActifInternational(Boolean actifInternational) {
        this.actifInternational = actifInternational;
    }

    public Boolean getAccordTeletransmissionAvecLaCaisse() {
        return accordTeletransmissionAvecLaCaisse;
    }

    public void setAccordTeletransmissionAvecLaCaisse(Boolean accordTeletransmissionAvecLaCaisse) {
        this.accordTeletransmissionAvecLaCaisse = accordTeletransmissionAvecLaCaisse;
    }

    public Boolean getExisteUnAdAuStatutTeletransmissionActif() {
        return existeUnAdAuStatutTeletransmissionActif;
    }

    public void setExisteUnAdAuStatutTeletransmissionActif(Boolean existeUnAdAuStatutTeletransmissionActif) {
        this.existeUnAdAuStatutTeletransmissionActif = existeUnAdAuStatutTeletransmissionActif;
    }

    /**
     * Returns the object parsed from "affilie", or null when the reply has no such key.
     */
    public EclaimingAffiliate getAffilie() {
        return affiliate;
    }

    public void setAffilie(EclaimingAffiliate affiliate) {
        this.affiliate = affiliate;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by a caller are seen by every
     * later reader of this response.
     */
    public List<Beneficiary> getBeneficiaries() {
        return beneficiaries;
    }

    public void setBeneficiaries(List<Beneficiary> beneficiaries) {
        this.beneficiaries = beneficiaries;
    }

    public Boolean getTeletransmissionImpossiblePourTousBeneficiaires() {
        return teletransmissionImpossiblePourTousBeneficiaires;
    }

    public void setTeletransmissionImpossiblePourTousBeneficiaires(Boolean teletransmissionImpossiblePourTousBeneficiaires) {
        this.teletransmissionImpossiblePourTousBeneficiaires = teletransmissionImpossiblePourTousBeneficiaires;
    }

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

    /**
     * Returns the stored invoice list itself; it is null if "factures" was absent.
     */
    public List<EclaimingInvoice> getInvoices() {
        return invoices;
    }

    public void setInvoices(List<EclaimingInvoice> invoices) {
        this.invoices = invoices;
    }
}
