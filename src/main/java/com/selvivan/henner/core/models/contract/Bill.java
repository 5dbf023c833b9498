/*
 * Holds one bill of a contract: currency code, comment, start and end dates, the consultable flag,
 * an identifier, and the called and remaining amounts. Bill$$JsonObjectMapper fills it through the
 * setters and writes it out through the getters. The accessor names are therefore what link each
 * JSON name to its field. Equality and hashing cover all eight fields.
 */
package com.selvivan.henner.core.models.contract;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.utils.converters.LocalDateConverter;

import java.util.Objects;

import org.joda.time.LocalDate;

/**
 * POJO of a bill from a contract.
 */
@SuppressLint("ParcelCreator")
@JsonObject
public class Bill implements Parcelable {

    /**
     * Currency code.
     */
    @JsonField
    private String codeDevise;

    /**
     * Bill comment.
     */
    @JsonField
    private String commentaire;

    /**
     * Starting date from the bill.
     */
    @JsonField(typeConverter = LocalDateConverter.class)
    private LocalDate dateDebut;

    /**
     * Ending date from the bill.
     */
    @JsonField(typeConverter = LocalDateConverter.class)
    private LocalDate dateFin;

    /**
     * Tells if the bill is consultable.
     */
    @JsonField
    private boolean estConsultable;

    /**
     * Bill identifier.
     */
    @JsonField
    private int identifiant;

    /**
     * Amount claimed by the bill.
     */
    @JsonField
    private float montantAppel;

    /**
     * Amount left to pay from the bill.
     */
    @JsonField
    private float montantRestantDu;

    public String getCodeDevise() {
        return codeDevise;
    }

    public void setCodeDevise(String codeDevise) {
        this.codeDevise = codeDevise;
    }

    public String getCommentaire() {
        return commentaire;
    }

    public void setCommentaire(String commentaire) {
        this.commentaire = commentaire;
    }

    public LocalDate getDateDebut() {
        return dateDebut;
    }

    public void setDateDebut(LocalDate dateDebut) {
        this.dateDebut = dateDebut;
    }

    public LocalDate getDateFin() {
        return dateFin;
    }

    public void setDateFin(LocalDate dateFin) {
        this.dateFin = dateFin;
    }

    /**
     * The name uses get rather than is, and the generated mapper calls exactly this name when
     * serializing.
     */
    public boolean getEstConsultable() {
        return estConsultable;
    }

    public void setEstConsultable(boolean estConsultable) {
        this.estConsultable = estConsultable;
    }

    public int getIdentifiant() {
        return identifiant;
    }

    public void setIdentifiant(int identifiant) {
        this.identifiant = identifiant;
    }

    /**
     * Written with writeNumberField as a float, so any value kept here has float precision, about
     * seven significant digits.
     */
    public float getMontantAppel() {
        return montantAppel;
    }

    public void setMontantAppel(float montantAppel) {
        this.montantAppel = montantAppel;
    }

    public float getMontantRestantDu() {
        return montantRestantDu;
    }

    public void setMontantRestantDu(float montantRestantDu) {
        this.montantRestantDu = montantRestantDu;
    }

    /**
     * The amounts are compared with Float.compare rather than ==. So two NaN amounts count as
     * equal, and 0.0f differs from -0.0f, which matches Float's own hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final Bill bill = (Bill) o;
        return estConsultable == bill.estConsultable &&
                identifiant == bill.identifiant &&
                Float.compare(bill.montantAppel, montantAppel) == 0 &&
                Float.compare(bill.montantRestantDu, montantRestantDu) == 0 &&
                Objects.equals(codeDevise, bill.codeDevise) &&
                Objects.equals(commentaire, bill.commentaire) &&
                Objects.equals(dateDebut, bill.dateDebut) &&
                Objects.equals(dateFin, bill.dateFin);
    }

    /**
     * Hashes the same eight fields that equals compares, boxing the primitives. Equal bills
     * therefore give equal hash codes, as HashMap and HashSet need.
     */
    @Override
    public int hashCode() {
        return Objects.hash(codeDevise, commentaire, dateDebut, dateFin, estConsultable,
                identifiant, montantAppel, montantRestantDu);
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
