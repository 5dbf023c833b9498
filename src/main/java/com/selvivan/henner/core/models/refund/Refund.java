/*
 * A mutable data holder for one record read from and written to JSON. It holds a beneficiary, int
 * identifiers, float amounts, boolean flags, Joda LocalDate dates, strings and two lists of
 * key/value items. Each field's @JsonField annotation uses the field name as its JSON key, and
 * date fields name LocalDateConverter as their converter. Refund$$JsonObjectMapper reads and
 * writes every field through the public accessors. Two helper getters derive values from the
 * beneficiary, and equals and hashCode compare all fields.
 */
package com.selvivan.henner.core.models.refund;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.GenericKeyValueItem;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.utils.converters.LocalDateConverter;

import java.util.List;
import java.util.Objects;

import org.joda.time.LocalDate;

/**
 * No constructor is declared, so the implicit public no-argument one is what the mapper's new
 * Refund() uses. Every field starts at its Java default until a setter or the mapper assigns it.
 */
@SuppressLint("ParcelCreator")
@JsonObject
public class Refund implements Parcelable {

    /**
     * Exposed as getBeneficiary and setBeneficiary rather than under its own name, but the JSON
     * key stays "ayantDroit" because it comes from the field. May be null, which the two
     * beneficiary helpers below handle.
     */
    @JsonField
    private Beneficiary ayantDroit;

    /**
     * Identifier fields are plain int, so 0 is both the starting value and what JSON null parses
     * to. serialize writes them every time.
     */
    @JsonField
    private int identifiantDemandeRemboursement;

    @JsonField
    private int identifiantReleve;

    /**
     * Amount fields are float, so parsing narrows JSON doubles to about seven significant digits.
     * equals compares them with Float.compare rather than ==.
     */
    @JsonField
    private float montantRembourseParSecuriteSociale;

    @JsonField
    private float montantRembourseParMutuelle;

    @JsonField
    private float montantRembourseParAutresMutuelles;

    @JsonField
    private float resteACharge;

    /**
     * Null when the JSON key was absent or not an array, and empty for []. A list built by parsing
     * is an ArrayList, and the setter keeps whatever list it is given.
     */
    @JsonField
    private List<GenericKeyValueItem> piecesJustificativesManquantes;

    @JsonField
    private int identifiantDecompte;

    /**
     * Boolean flags start at false, which is also what JSON null or an absent key yields, and
     * serialize always writes them.
     */
    @JsonField
    private boolean pieceJustificativeManquante;

    @JsonField
    private boolean envoiPieceJustificativeElectroniquementPossible;

    @JsonField
    private int identifiantLigneActe;

    @JsonField
    private float montantReglement;

    /**
     * Stored as float, so the mapper parses and writes it as a decimal number: a JSON 3 is written
     * back as 3.0. Whole values are exact only up to 16777216.
     */
    @JsonField
    private float codeMoyenDePaiement;

    /**
     * Treated exactly like piecesJustificativesManquantes in parsing, serializing, equals and
     * hashCode.
     */
    @JsonField
    private List<GenericKeyValueItem> piecesJustificativesTransmises;

    @JsonField
    private boolean indicateurDecompteSS;

    @JsonField
    private boolean indicateurLigneActeRejete;

    @JsonField
    private boolean estAAfficherSECU;

    @JsonField
    private boolean estAAfficherRemboursementHenner;

    @JsonField
    private boolean estAAfficherResteACharge;

    @JsonField
    private boolean estAAfficherAutresMutuelles;

    /**
     * Because the annotation names LocalDateConverter, the mapper passes this value through that
     * converter rather than reading a token directly. A null date is allowed and compared with
     * Objects.equals.
     */
    @JsonField(typeConverter = LocalDateConverter.class)
    private LocalDate dateDecompteCreation;

    @JsonField(typeConverter = LocalDateConverter.class)
    private LocalDate dateDecompteMiseAJour;

    @JsonField(typeConverter = LocalDateConverter.class)
    private LocalDate dateDecompteReception;

    @JsonField(typeConverter = LocalDateConverter.class)
    private LocalDate dateDecompteTraitement;

    @JsonField(typeConverter = LocalDateConverter.class)
    private LocalDate dateEmission;

    /**
     * String fields are left out of the JSON when null and are set to null from JSON null.
     */
    @JsonField
    private String codeDevise;

    @JsonField
    private float montantDepense;

    @JsonField
    private String codeFamilleActes;

    @JsonField
    private String libelleFamilleActes;

    /**
     * Nothing ties dateDebutSoins to dateFinSoins. Either may be null, and the setters accept them
     * in any order.
     */
    @JsonField(typeConverter = LocalDateConverter.class)
    private LocalDate dateDebutSoins;

    @JsonField(typeConverter = LocalDateConverter.class)
    private LocalDate dateFinSoins;

    @JsonField(typeConverter = LocalDateConverter.class)
    private LocalDate dateDecompteDeclarable;

    @JsonField(typeConverter = LocalDateConverter.class)
    private LocalDate dateLotDecompteCreation;

    @JsonField(typeConverter = LocalDateConverter.class)
    private LocalDate dateLotDecompteTraitement;

    @JsonField(typeConverter = LocalDateConverter.class)
    private LocalDate dateReglementEmission;

    @JsonField(typeConverter = LocalDateConverter.class)
    private LocalDate dateReglementLiberation;

    @JsonField
    private String commentaireGestion;

    @JsonField(typeConverter = LocalDateConverter.class)
    private LocalDate dateRelance1;

    @JsonField(typeConverter = LocalDateConverter.class)
    private LocalDate dateRelance2;

    @JsonField(typeConverter = LocalDateConverter.class)
    private LocalDate dateReleveEmission;

    @JsonField(typeConverter = LocalDateConverter.class)
    private LocalDate dateReleveLiberation;

    /**
     * Kept apart from codeDevise, with no validation here. Both are whatever string the JSON or a
     * setter supplied.
     */
    @JsonField
    private String codeDeviseDepense;

    /**
     * Neither this amount nor montantDepense is derived from the other; each is parsed, stored and
     * compared on its own.
     */
    @JsonField
    private float montantDepenseEnDeviseDepense;

    /**
     * codeActe and libelleActe are independent strings, and setting one never changes the other.
     */
    @JsonField
    private String codeActe;

    @JsonField
    private String libelleActe;

    /**
     * The mapper calls this accessor pair for the "ayantDroit" key, so renaming these methods
     * means changing the mapper too.
     */
    public Beneficiary getBeneficiary() {
        return ayantDroit;
    }

    public void setBeneficiary(Beneficiary beneficiary) {
        this.ayantDroit = beneficiary;
    }

    public String getCodeActe() {
        return codeActe;
    }

    public void setCodeActe(String codeActe) {
        this.codeActe = codeActe;
    }

    public String getCodeDevise() {
        return codeDevise;
    }

    public void setCodeDevise(String codeDevise) {
        this.codeDevise = codeDevise;
    }

    public String getCodeFamilleActes() {
        return codeFamilleActes;
    }

    public void setCodeFamilleActes(String codeFamilleActes) {
        this.codeFamilleActes = codeFamilleActes;
    }

    public LocalDate getDateDebutSoins() {
        return dateDebutSoins;
    }

    public void setDateDebutSoins(LocalDate dateDebutSoins) {
        this.dateDebutSoins = dateDebutSoins;
    }

    public LocalDate getDateFinSoins() {
        return dateFinSoins;
    }

    public void setDateFinSoins(LocalDate dateFinSoins) {
        this.dateFinSoins = dateFinSoins;
    }

    public LocalDate getDateDecompteDeclarable() {
        return dateDecompteDeclarable;
    }

    public void setDateDecompteDeclarable(LocalDate dateDecompteDeclarable) {
        this.dateDecompteDeclarable = dateDecompteDeclarable;
    }

    public boolean isEnvoiPieceJustificativeElectroniquementPossible() {
        return envoiPieceJustificativeElectroniquementPossible;
    }

    public void setEnvoiPieceJustificativeElectroniquementPossible(boolean envoiPieceJustificativeElectroniquementPossible) {
        this.envoiPieceJustificativeElectroniquementPossible = envoiPieceJustificativeElectroniquementPossible;
    }

    public boolean isIndicateurLigneActeRejete() {
        return indicateurLigneActeRejete;
    }

    public void setIndicateurLigneActeRejete(boolean indicateurLigneActeRejete) {
        this.indicateurLigneActeRejete = indicateurLigneActeRejete;
    }

    public String getLibelleActe() {
        return libelleActe;
    }

    public void setLibelleActe(String libelleActe) {
        this.libelleActe = libelleActe;
    }

    public String getLibelleFamilleActes() {
        return libelleFamilleActes;
    }

    public void setLibelleFamilleActes(String libelleFamilleActes) {
        this.libelleFamilleActes = libelleFamilleActes;
    }

    public float getMontantDepense() {
        return montantDepense;
    }

    public void setMontantDepense(float montantDepense) {
        this.montantDepense = montantDepense;
    }

    public float getMontantRembourseParAutresMutuelles() {
        return montantRembourseParAutresMutuelles;
    }

    public void setMontantRembourseParAutresMutuelles(float montantRembourseParAutresMutuelles) {
        this.montantRembourseParAutresMutuelles = montantRembourseParAutresMutuelles;
    }

    public float getMontantRembourseParMutuelle() {
        return montantRembourseParMutuelle;
    }

    public void setMontantRembourseParMutuelle(float montantRembourseParMutuelle) {
        this.montantRembourseParMutuelle = montantRembourseParMutuelle;
    }

    public float getMontantRembourseParSecuriteSociale() {
        return montantRembourseParSecuriteSociale;
    }

    public void setMontantRembourseParSecuriteSociale(float montantRembourseParSecuriteSociale) {
        this.montantRembourseParSecuriteSociale = montantRembourseParSecuriteSociale;
    }

    public boolean isPieceJustificativeManquante() {
        return pieceJustificativeManquante;
    }

    public void setPieceJustificativeManquante(boolean pieceJustificativeManquante) {
        this.pieceJustificativeManquante = pieceJustificativeManquante;
    }

    public List<GenericKeyValueItem> getPiecesJustificativesManquantes() {
        return piecesJustificativesManquantes;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy. Later changes to that list show
     * in this Refund and change its hashCode.
     */
    public void setPiecesJustificativesManquantes(List<GenericKeyValueItem> piecesJustificativesManquantes) {
        this.piecesJustificativesManquantes = piecesJustificativesManquantes;
    }

    public float getResteACharge() {
        return resteACharge;
    }

    public void setResteACharge(float resteACharge) {
        this.resteACharge = resteACharge;
    }

    public String getCodeDeviseDepense() {
        return codeDeviseDepense;
    }

    public void setCodeDeviseDepense(String codeDeviseDepense) {
        this.codeDeviseDepense = codeDeviseDepense;
    }

    public float getMontantDepenseEnDeviseDepense() {
        return montantDepenseEnDeviseDepense;
    }

    public void setMontantDepenseEnDeviseDepense(float montantDepenseEnDeviseDepense) {
        this.montantDepenseEnDeviseDepense = montantDepenseEnDeviseDepense;
    }

    public boolean isEstAAfficherSECU() {
        return estAAfficherSECU;
    }

    public void setEstAAfficherSECU(boolean estAAfficherSECU) {
        this.estAAfficherSECU = estAAfficherSECU;
    }

    public boolean isEstAAfficherRemboursementHenner() {
        return estAAfficherRemboursementHenner;
    }

    public void setEstAAfficherRemboursementHenner(boolean estAAfficherRemboursementHenner) {
        this.estAAfficherRemboursementHenner = estAAfficherRemboursementHenner;
    }

    public boolean isEstAAfficherAutresMutuelles() {
        return estAAfficherAutresMutuelles;
    }

    public void setEstAAfficherAutresMutuelles(boolean estAAfficherAutresMutuelles) {
        this.estAAfficherAutresMutuelles = estAAfficherAutresMutuelles;
    }

    public boolean isEstAAfficherResteACharge() {
        return estAAfficherResteACharge;
    }

    public void setEstAAfficherResteACharge(boolean estAAfficherResteACharge) {
        this.estAAfficherResteACharge = estAAfficherResteACharge;
    }

    public LocalDate getDateDecompteCreation() {
        return dateDecompteCreation;
    }

    public void setDateDecompteCreation(LocalDate dateDecompteCreation) {
        this.dateDecompteCreation = dateDecompteCreation;
    }

    public LocalDate getDateDecompteMiseAJour() {
        return dateDecompteMiseAJour;
    }

    public void setDateDecompteMiseAJour(LocalDate dateDecompteMiseAJour) {
        this.dateDecompteMiseAJour = dateDecompteMiseAJour;
    }

    public LocalDate getDateDecompteReception() {
        return dateDecompteReception;
    }

    public void setDateDecompteReception(LocalDate dateDecompteReception) {
        this.dateDecompteReception = dateDecompteReception;
    }

    public LocalDate getDateDecompteTraitement() {
        return dateDecompteTraitement;
    }

    public void setDateDecompteTraitement(LocalDate dateDecompteTraitement) {
        this.dateDecompteTraitement = dateDecompteTraitement;
    }

    public LocalDate getDateEmission() {
        return dateEmission;
    }

    public void setDateEmission(LocalDate dateEmission) {
        this.dateEmission = dateEmission;
    }

    public LocalDate getDateLotDecompteCreation() {
        return dateLotDecompteCreation;
    }

    public void setDateLotDecompteCreation(LocalDate dateLotDecompteCreation) {
        this.dateLotDecompteCreation = dateLotDecompteCreation;
    }

    public LocalDate getDateLotDecompteTraitement() {
        return dateLotDecompteTraitement;
    }

    public void setDateLotDecompteTraitement(LocalDate dateLotDecompteTraitement) {
        this.dateLotDecompteTraitement = dateLotDecompteTraitement;
    }

    public LocalDate getDateReglementEmission() {
        return dateReglementEmission;
    }

    public void setDateReglementEmission(LocalDate dateReglementEmission) {
        this.dateReglementEmission = dateReglementEmission;
    }

    public LocalDate getDateReglementLiberation() {
        return dateReglementLiberation;
    }

    public void setDateReglementLiberation(LocalDate dateReglementLiberation) {
        this.dateReglementLiberation = dateReglementLiberation;
    }

    public LocalDate getDateRelance1() {
        return dateRelance1;
    }

    public void setDateRelance1(LocalDate dateRelance1) {
        this.dateRelance1 = dateRelance1;
    }

    public LocalDate getDateRelance2() {
        return dateRelance2;
    }

    public void setDateRelance2(LocalDate dateRelance2) {
        this.dateRelance2 = dateRelance2;
    }

    public LocalDate getDateReleveEmission() {
        return dateReleveEmission;
    }

    public void setDateReleveEmission(LocalDate dateReleveEmission) {
        this.dateReleveEmission = dateReleveEmission;
    }

    public LocalDate getDateReleveLiberation() {
        return dateReleveLiberation;
    }

    public void setDateReleveLiberation(LocalDate dateReleveLiberation) {
        this.dateReleveLiberation = dateReleveLiberation;
    }

    public float getMontantReglement() {
        return montantReglement;
    }

    public void setMontantReglement(float montantReglement) {
        this.montantReglement = montantReglement;
    }

    public float getCodeMoyenDePaiement() {
        return codeMoyenDePaiement;
    }

    public void setCodeMoyenDePaiement(float codeMoyenDePaiement) {
        this.codeMoyenDePaiement = codeMoyenDePaiement;
    }

    public List<GenericKeyValueItem> getPiecesJustificativesTransmises() {
        return piecesJustificativesTransmises;
    }

    /**
     * Like the other list setter, keeps the given list itself, so outside changes to it are
     * visible here.
     */
    public void setPiecesJustificativesTransmises(List<GenericKeyValueItem> piecesJustificativesTransmises) {
        this.piecesJustificativesTransmises = piecesJustificativesTransmises;
    }

    public boolean isIndicateurDecompteSS() {
        return indicateurDecompteSS;
    }

    public void setIndicateurDecompteSS(boolean indicateurDecompteSS) {
        this.indicateurDecompteSS = indicateurDecompteSS;
    }

    public int getIdentifiantDemandeRemboursement() {
        return identifiantDemandeRemboursement;
    }

    public void setIdentifiantDemandeRemboursement(int identifiantDemandeRemboursement) {
        this.identifiantDemandeRemboursement = identifiantDemandeRemboursement;
    }

    public String getCommentaireGestion() {
        return commentaireGestion;
    }

    public void setCommentaireGestion(String commentaireGestion) {
        this.commentaireGestion = commentaireGestion;
    }

    public int getIdentifiantReleve() {
        return identifiantReleve;
    }

    public void setIdentifiantReleve(int identifiantReleve) {
        this.identifiantReleve = identifiantReleve;
    }

    public int getIdentifiantDecompte() {
        return identifiantDecompte;
    }

    public void setIdentifiantDecompte(int identifiantDecompte) {
        this.identifiantDecompte = identifiantDecompte;
    }

    public int getIdentifiantLigneActe() {
        return identifiantLigneActe;
    }

    public void setIdentifiantLigneActe(int identifiantLigneActe) {
        this.identifiantLigneActe = identifiantLigneActe;
    }

    /**
     * Gives "" rather than null when ayantDroit is unset; otherwise it returns whatever the
     * beneficiary's formatName(false) returns.
     */
    public String getBeneficiaryName() {
        return ayantDroit != null ? ayantDroit.formatName(false) : "";
    }

    /**
     * Unlike getBeneficiaryName, gives null rather than "" when ayantDroit is unset, so callers
     * must check for null.
     */
    public String getBeneficiaryIdentifier() {
        return ayantDroit == null ? null : ayantDroit.getIdentifiant();
    }

    //<editor-fold desc="Equals & HashCode">
    @Override
    public boolean equals(Object o) {
        // Identity is checked first as a shortcut. The exact classes must then match, so a
        // subclass instance never equals a Refund with the same field values, which keeps equals
        // symmetric.
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        Refund refund = (Refund) o;
        // Compares every field. Primitives are compared directly, and floats through
        // Float.compare, so NaN equals NaN and 0.0f differs from -0.0f. Objects go through
        // Objects.equals, where two nulls are equal. Lists match only with the same items in the
        // same order, and the beneficiary result rests on Beneficiary's own equals.
        return envoiPieceJustificativeElectroniquementPossible == refund.envoiPieceJustificativeElectroniquementPossible &&
            Float.compare(refund.montantDepense, montantDepense) == 0 &&
            Float.compare(refund.montantDepenseEnDeviseDepense, montantDepenseEnDeviseDepense) == 0 &&
            Float.compare(refund.montantRembourseParAutresMutuelles, montantRembourseParAutresMutuelles) == 0 &&
            Float.compare(refund.montantRembourseParMutuelle, montantRembourseParMutuelle) == 0 &&
            Float.compare(refund.montantRembourseParSecuriteSociale, montantRembourseParSecuriteSociale) == 0 &&
            Float.compare(refund.montantReglement, montantReglement) == 0 &&
            Float.compare(refund.codeMoyenDePaiement, codeMoyenDePaiement) == 0 &&
            indicateurDecompteSS == refund.indicateurDecompteSS &&
            identifiantLigneActe == refund.identifiantLigneActe &&
            identifiantDemandeRemboursement == refund.identifiantDemandeRemboursement &&
            indicateurLigneActeRejete == refund.indicateurLigneActeRejete &&
            identifiantReleve == refund.identifiantReleve &&
            identifiantDecompte == refund.identifiantDecompte &&
            pieceJustificativeManquante == refund.pieceJustificativeManquante &&
            Float.compare(refund.resteACharge, resteACharge) == 0 &&
            estAAfficherSECU == refund.estAAfficherSECU &&
            estAAfficherRemboursementHenner == refund.estAAfficherRemboursementHenner &&
            estAAfficherResteACharge == refund.estAAfficherResteACharge &&
            estAAfficherAutresMutuelles == refund.estAAfficherAutresMutuelles &&
            Objects.equals(ayantDroit, refund.ayantDroit) &&
            Objects.equals(codeActe, refund.codeActe) &&
            Objects.equals(codeDevise, refund.codeDevise) &&
            Objects.equals(codeDeviseDepense, refund.codeDeviseDepense) &&
            Objects.equals(codeFamilleActes, refund.codeFamilleActes) &&
            Objects.equals(dateDebutSoins, refund.dateDebutSoins) &&
            Objects.equals(dateFinSoins, refund.dateFinSoins) &&
            Objects.equals(dateDecompteDeclarable, refund.dateDecompteDeclarable) &&
            Objects.equals(dateDecompteCreation, refund.dateDecompteCreation) &&
            Objects.equals(dateDecompteMiseAJour, refund.dateDecompteMiseAJour) &&
            Objects.equals(dateDecompteReception, refund.dateDecompteReception) &&
            Objects.equals(dateDecompteTraitement, refund.dateDecompteTraitement) &&
            Objects.equals(dateEmission, refund.dateEmission) &&
            Objects.equals(dateLotDecompteCreation, refund.dateLotDecompteCreation) &&
            Objects.equals(dateLotDecompteTraitement, refund.dateLotDecompteTraitement) &&
            Objects.equals(dateReglementEmission, refund.dateReglementEmission) &&
            Objects.equals(dateReglementLiberation, refund.dateReglementLiberation) &&
            Objects.equals(dateRelance1, refund.dateRelance1) &&
            Objects.equals(dateRelance2, refund.dateRelance2) &&
            Objects.equals(dateReleveEmission, refund.dateReleveEmission) &&
            Objects.equals(dateReleveLiberation, refund.dateReleveLiberation) &&
            Objects.equals(libelleActe, refund.libelleActe) &&
            Objects.equals(libelleFamilleActes, refund.libelleFamilleActes) &&
            Objects.equals(piecesJustificativesManquantes, refund.piecesJustificativesManquantes) &&
            Objects.equals(piecesJustificativesTransmises, refund.piecesJustificativesTransmises) &&
            Objects.equals(commentaireGestion, refund.commentaireGestion);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, boxing floats so Float.hashCode agrees with
        // Float.compare. Every field can be changed through a setter, so a Refund changed after
        // being put in a HashSet, or used as a HashMap key, is no longer found there.
        return Objects.hash(ayantDroit, codeActe, codeDevise, codeDeviseDepense, codeFamilleActes, dateDebutSoins, dateFinSoins,
            dateDecompteDeclarable, dateDecompteCreation, dateDecompteMiseAJour, dateDecompteReception, dateDecompteTraitement,
            dateEmission, dateLotDecompteCreation, dateLotDecompteTraitement, dateReglementEmission, dateReglementLiberation,
            dateRelance1, dateRelance2, dateReleveEmission, dateReleveLiberation, envoiPieceJustificativeElectroniquementPossible,
            libelleActe, libelleFamilleActes, montantDepense, montantDepenseEnDeviseDepense, montantRembourseParAutresMutuelles,
            montantRembourseParMutuelle, montantRembourseParSecuriteSociale, montantReglement, codeMoyenDePaiement,
            piecesJustificativesManquantes, piecesJustificativesTransmises, indicateurDecompteSS, identifiantLigneActe,
            identifiantDemandeRemboursement, indicateurLigneActeRejete, commentaireGestion, identifiantReleve, identifiantDecompte,
            pieceJustificativeManquante, resteACharge, estAAfficherSECU, estAAfficherRemboursementHenner, estAAfficherResteACharge,
            estAAfficherAutresMutuelles);
    }
    //</editor-fold>

    //<editor-fold desc="Parcelable">
    @Override
    public int describeContents() {
        // 0 means the parceled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Nothing is written to the parcel
    }
    //</editor-fold>
}
