/*
 * Extends Coordinates with five string fields and one boolean, carries them through Android
 * Parcels and JSON, and builds a one-line address string. The Parcel constructor and writeToParcel
 * must stay in step: each handles the parent's data first, then the five strings, then the boolean
 * as one byte. equals and hashCode cover the same six fields plus the parent's result.
 */
package com.selvivan.henner.core.models.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.Coordinates;

import java.util.Objects;

/**
 * Describes the postal and mobile details
 */
@JsonObject
public class PostalAndMobileDetails extends Coordinates implements Parcelable, Cloneable {

    @JsonField
    private String adresse;

    @JsonField
    private String codePays;

    @JsonField
    private String codePostal;

    @JsonField
    private String libellePays;

    @JsonField
    private String ville;

    /**
     * Primitive, so it defaults to false and is never null; JSON serialization and writeToParcel
     * both always write it.
     */
    @JsonField
    private boolean estModeReceptionDecomptesParAlerteElectronique;

    /**
     * No-arg constructor used by the JSON mapper, which creates an empty instance and then fills
     * it through the setters.
     */
    public PostalAndMobileDetails() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Any field that is added or moved must
     * change in both places, or later values are read into the wrong fields. Any non-zero byte
     * counts as true.
     */
    protected PostalAndMobileDetails(Parcel in) {
        super(in);
        this.adresse = in.readString();
        this.codePays = in.readString();
        this.codePostal = in.readString();
        this.libellePays = in.readString();
        this.ville = in.readString();
        this.estModeReceptionDecomptesParAlerteElectronique = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the parent's fields first through the parent's writeToParcel, then this class's
     * fields, matching the read order of the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(adresse);
        dest.writeString(codePays);
        dest.writeString(codePostal);
        dest.writeString(libellePays);
        dest.writeString(ville);
        dest.writeByte(estModeReceptionDecomptesParAlerteElectronique ? (byte) 1 : (byte) 0);
    }

    public String getAdresse() {
        return adresse;
    }

    public void setAdresse(String adresse) {
        this.adresse = adresse;
    }

    public String getCodePays() {
        return codePays;
    }

    public void setCodePays(String codePays) {
        this.codePays = codePays;
    }

    public String getCodePostal() {
        return codePostal;
    }

    public void setCodePostal(String codePostal) {
        this.codePostal = codePostal;
    }

    public String getLibellePays() {
        return libellePays;
    }

    public void setLibellePays(String libellePays) {
        this.libellePays = libellePays;
    }

    public String getVille() {
        return ville;
    }

    public void setVille(String ville) {
        this.ville = ville;
    }

    public boolean isEstModeReceptionDecomptesParAlerteElectronique() {
        return estModeReceptionDecomptesParAlerteElectronique;
    }

    public void setEstModeReceptionDecomptesParAlerteElectronique(boolean estModeReceptionDecomptesParAlerteElectronique) {
        this.estModeReceptionDecomptesParAlerteElectronique = estModeReceptionDecomptesParAlerteElectronique;
    }

    /**
     * Joins adresse, the parent's full address, codePostal and ville, each followed by a space
     * except ville. A blank part is dropped together with its space. Example: adresse "A", a blank
     * parent, codePostal "1000" and ville "V" give "A 1000 V"; with ville blank the result is "A
     * 1000 " with a trailing space. codePays and libellePays are not included.
     */
    @Override
    public String getFullAddress() {

        return (org.apache.commons.lang3.StringUtils.isBlank(adresse) ? "" : adresse + " ") +
                (org.apache.commons.lang3.StringUtils.isNotBlank(super.getFullAddress()) ? super.getFullAddress() + " " : "") +
                (org.apache.commons.lang3.StringUtils.isBlank(codePostal) ? "" : codePostal + " ") +
                (org.apache.commons.lang3.StringUtils.isBlank(ville) ? "" : ville);
    }

    /**
     * Uses instanceof, so a subclass instance can compare equal. The parent's equals must agree
     * before the six fields of this class are compared with null-safe Objects.equals, which boxes
     * the boolean.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PostalAndMobileDetails)) return false;
        if (!super.equals(o)) return false;
        PostalAndMobileDetails that = (PostalAndMobileDetails) o;
        return !(!Objects.equals(adresse, that.adresse) || !Objects.equals(codePays, that.codePays) || !Objects.equals(codePostal, that.codePostal) || !Objects.equals(libellePays, that.libellePays) || !Objects.equals(ville, that.ville) || !Objects.equals(estModeReceptionDecomptesParAlerteElectronique, that.estModeReceptionDecomptesParAlerteElectronique));
    }

    /**
     * Mixes in the parent's hash and the same six fields that equals compares, so equal objects
     * hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), adresse, codePays, codePostal, libellePays, ville, estModeReceptionDecomptesParAlerteElectronique);
    }

    /**
     * Returns the parent's clone result as an Object, so callers must cast it back to
     * PostalAndMobileDetails.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Required by the Parcelable contract: createFromParcel rebuilds an instance through the
     * Parcel constructor, and newArray allocates an empty typed array.
     */
    public static final Parcelable.Creator<PostalAndMobileDetails> CREATOR = new Parcelable.Creator<PostalAndMobileDetails>() {
        public PostalAndMobileDetails createFromParcel(Parcel source) {
            return new PostalAndMobileDetails(source);
        }

        public PostalAndMobileDetails[] newArray(int size) {
            return new PostalAndMobileDetails[size];
        }
    };
}
