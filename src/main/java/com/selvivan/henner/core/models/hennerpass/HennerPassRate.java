/*
 * Holds one rate line: three strings and a deductible flag. It is read and written as JSON by
 * HennerPassRate$$JsonObjectMapper. It also implements Parcelable: writeToParcel and the Parcel
 * constructor move the same four fields in the same order, and CREATOR lets Android rebuild
 * instances from a Parcel.
 */
package com.selvivan.henner.core.models.hennerpass;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class HennerPassRate implements Parcelable {

    @JsonField
    private String libelle;

    @JsonField
    private String valeur;

    @JsonField
    private String autreValeur;

    @JsonField
    private boolean estDeductible;

    public HennerPassRate() {
    }

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public String getValeur() {
        return valeur;
    }

    public void setValeur(String valeur) {
        this.valeur = valeur;
    }

    public String getAutreValeur() {
        return autreValeur;
    }

    public void setAutreValeur(String autreValeur) {
        this.autreValeur = autreValeur;
    }

    public boolean isEstDeductible() {
        return estDeductible;
    }

    public void setEstDeductible(boolean estDeductible) {
        this.estDeductible = estDeductible;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; moving or adding a field on
     * one side only would shift every later value.
     */
    protected HennerPassRate(Parcel in) {
        libelle = in.readString();
        valeur = in.readString();
        autreValeur = in.readString();
        // The flag travels as a byte: 1 reads back as true and 0 as false.
        estDeductible = in.readByte() != 0;
    }

    /**
     * The order here (libelle, valeur, autreValeur, then the flag) must match the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(libelle);
        dest.writeString(valeur);
        dest.writeString(autreValeur);
        dest.writeByte((byte) (estDeductible ? 1 : 0));
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by name to unparcel the class, so it must stay public, static
     * and called CREATOR.
     */
    public static final Creator<HennerPassRate> CREATOR = new Creator<HennerPassRate>() {
        @Override
        public HennerPassRate createFromParcel(Parcel in) {
            return new HennerPassRate(in);
        }

        @Override
        public HennerPassRate[] newArray(int size) {
            return new HennerPassRate[size];
        }
    };
}
