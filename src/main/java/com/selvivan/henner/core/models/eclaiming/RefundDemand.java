/*
 * Holds one refund demand as exchanged in JSON. It carries identifiers, a name, a creation date, a
 * status code and label, and a list of bills. It also has flags for missing supporting documents,
 * editability, deletability and finalisation. The mapper reads and writes every field through the
 * accessors. equals and hashCode cover the whole set of fields, so two demands are equal only when
 * every value matches.
 */
package com.selvivan.henner.core.models.eclaiming;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.utils.converters.LocalDateConverter;

import java.util.List;
import java.util.Objects;

import org.joda.time.LocalDate;

/**
 * Refund request/demand model.
 */
@JsonObject
public class RefundDemand {
    /**
     * A primitive int, so a missing, null or unconvertible JSON value leaves it at 0 and cannot be
     * told apart from a real 0.
     */
    @JsonField
    private int identifiant;
    @JsonField
    private String nomDemande;
    @JsonField
    private int identifiantDemandeur;
    /**
     * The converter class named in the annotation handles both reading and writing of this date.
     */
    @JsonField(typeConverter = LocalDateConverter.class)
    private LocalDate dateCreation;
    @JsonField
    private String codeStatut;
    @JsonField
    private String libelleStatut;
    /**
     * Has two readers, getPieceJustificativeManquante and isPieceJustificativeManquante, which
     * return the same value.
     */
    @JsonField
    private boolean pieceJustificativeManquante;
    /**
     * May be null, when the key is absent or not an array, or empty; callers must check both
     * cases.
     */
    @JsonField
    private List<EclaimingBill> factures;
    @JsonField
    private boolean estEditable;
    @JsonField
    private boolean estSupprimable;
    @JsonField
    private boolean estFinalise;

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

    public String getCodeStatut() {
        return codeStatut;
    }

    public void setCodeStatut(String codeStatut) {
        this.codeStatut = codeStatut;
    }

    public String getLibelleStatut() {
        return libelleStatut;
    }

    public void setLibelleStatut(String libelleStatut) {
        this.libelleStatut = libelleStatut;
    }

    public boolean getPieceJustificativeManquante() {
        return pieceJustificativeManquante;
    }

    public boolean isPieceJustificativeManquante() {
        return pieceJustificativeManquante;
    }

    public void setPieceJustificativeManquante(boolean pieceJustificativeManquante) {
        this.pieceJustificativeManquante = pieceJustificativeManquante;
    }

    public List<EclaimingBill> getFactures() {
        return factures;
    }

    /**
     * Stores the given list itself with no copy, so later changes to that list show through here.
     */
    public void setFactures(List<EclaimingBill> factures) {
        this.factures = factures;
    }

    public boolean isEstEditable() {
        return estEditable;
    }

    public void setEstEditable(boolean estEditable) {
        this.estEditable = estEditable;
    }

    public boolean isEstSupprimable() {
        return estSupprimable;
    }

    public void setEstSupprimable(boolean estSupprimable) {
        this.estSupprimable = estSupprimable;
    }

    public boolean isEstFinalise() {
        return estFinalise;
    }

    public void setEstFinalise(boolean estFinalise) {
        this.estFinalise = estFinalise;
    }

    /**
     * Compares all eleven fields. factures uses List.equals, so element order matters and each
     * bill is compared with its own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass is used rather than instanceof, so an instance of a subclass never equals a
        // RefundDemand; this keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RefundDemand that = (RefundDemand) o;
        return identifiant == that.identifiant
                && identifiantDemandeur == that.identifiantDemandeur
                && pieceJustificativeManquante == that.pieceJustificativeManquante
                && estEditable == that.estEditable
                && estSupprimable == that.estSupprimable
                && estFinalise == that.estFinalise
                && Objects.equals(nomDemande, that.nomDemande)
                && Objects.equals(dateCreation, that.dateCreation)
                && Objects.equals(codeStatut, that.codeStatut)
                && Objects.equals(libelleStatut, that.libelleStatut)
                && Objects.equals(factures, that.factures);
    }

    /**
     * Hashes exactly the fields that equals compares, so equal demands hash alike. Every field is
     * mutable, so changing one after the demand is used as a hash set element or map key means it
     * can no longer be found there.
     */
    @Override
    public int hashCode() {
        return Objects.hash(identifiant, nomDemande, identifiantDemandeur, dateCreation, codeStatut, libelleStatut,
                pieceJustificativeManquante, factures, estEditable, estSupprimable, estFinalise);
    }
}
