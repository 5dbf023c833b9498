/*
 * Holds a postal address of up to four lines plus email, fax and three phone numbers, filled from
 * JSON by its mapper or rebuilt from an Android Parcel. getFullAddress joins the non-blank address
 * lines with newlines for display. equals and hashCode both cover all nine fields. writeToParcel
 * and the parcel constructor move those fields in one shared order.
 */
package com.selvivan.henner.core.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Coordinates model.
 */
@JsonObject
public class Coordinates implements Parcelable {

    @JsonField
    private String addressLine1;
    @JsonField
    private String addressLine2;
    @JsonField
    private String addressLine3;
    @JsonField
    private String addressLine4;
    @JsonField
    private String email;
    @JsonField
    private String fax;
    @JsonField
    private String telephoneFixe;
    @JsonField
    private String telephoneFixeLocal;
    @JsonField
    private String telephonePortable;

    /** Constructor. */
    protected Coordinates() {
        // Protected, so empty instances come only from subclasses or same-package code such as the
        // JSON mapper.
        super();
    }

    /**
     * Constructs a coordinates from a parcel.
     *
     * @param parcel the parcel
     */
    protected Coordinates(final Parcel parcel) {
        super();
        // Reads must follow the exact order of writeToParcel, since a parcel stores values by
        // position, not by name; swapping two reads would shift every later field.
        addressLine1 = parcel.readString();
        addressLine2 = parcel.readString();
        addressLine3 = parcel.readString();
        addressLine4 = parcel.readString();
        email = parcel.readString();
        fax = parcel.readString();
        telephoneFixe = parcel.readString();
        telephoneFixeLocal = parcel.readString();
        telephonePortable = parcel.readString();
    }

    /** @return addressLine1 */
    public String getAddressLine1() {
        return addressLine1;
    }

    /** @param addressLine1 set addressLine1 */
    public void setAddressLine1(final String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    /** @return addressLine2 */
    public String getAddressLine2() {
        return addressLine2;
    }

    /** @param addressLine2 set addressLine2 */
    public void setAddressLine2(final String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    /** @return addressLine3 */
    public String getAddressLine3() {
        return addressLine3;
    }

    /** @param addressLine3 set addressLine3 */
    public void setAddressLine3(final String addressLine3) {
        this.addressLine3 = addressLine3;
    }

    /** @return addressLine4 */
    public String getAddressLine4() {
        return addressLine4;
    }

    /** @param addressLine4 set addressLine4 */
    public void setAddressLine4(final String addressLine4) {
        this.addressLine4 = addressLine4;
    }

    /** @return email */
    public String getEmail() {
        return email;
    }

    /** @param value the new value for email to set; null is stored as an empty string. */
    public void setEmail(final String value) {
        // After any call to setEmail, getEmail never returns null.
        this.email = value == null ? "" : value;
    }

    /** @return fax */
    public String getFax() {
        return fax;
    }

    /** @param fax set fax */
    public void setFax(final String fax) {
        this.fax = fax;
    }

    /** @return telephoneFixe */
    public String getTelephoneFixe() {
        return telephoneFixe;
    }

    /** @param telephoneFixe set telephoneFixe */
    public void setTelephoneFixe(final String telephoneFixe) {
        this.telephoneFixe = telephoneFixe;
    }

    /** @return telephonePortable */
    public String getTelephonePortable() {
        return telephonePortable;
    }

    /** @param telephonePortable set telephonePortable */
    public void setTelephonePortable(final String telephonePortable) {
        this.telephonePortable = telephonePortable;
    }

    /** @return telephoneFixeLocal */
    public String getTelephoneFixeLocal() {
        return telephoneFixeLocal;
    }

    /** @param telephoneFixeLocal set telephoneFixeLocal */
    public void setTelephoneFixeLocal(final String telephoneFixeLocal) {
        this.telephoneFixeLocal = telephoneFixeLocal;
    }

    /**
     * Get the full address.
     *
     * @return the full address, i.e the 4 address lines.
     */
    public String getFullAddress() {
        // A blank first line (null, empty or whitespace) starts the result empty; otherwise the
        // line is kept as is, untrimmed.
        final StringBuilder asb = new StringBuilder(StringUtils.isBlank(this.addressLine1) ? "" : this.addressLine1);
        final List<String> line = new ArrayList<>();
        line.add(this.addressLine2);
        line.add(this.addressLine3);
        line.add(this.addressLine4);
        for (final String adresse : line) {
            if (StringUtils.isNotBlank(adresse)) {
                // A newline is added only when the builder already holds text, so blank earlier
                // lines leave no leading newline. Example: lines null, "12 rue A", "  ", "75001
                // Paris" give "12 rue A\n75001 Paris".
                if (!asb.toString().isEmpty()) {
                    asb.append("\n");
                }
                asb.append(adresse);
            }
        }
        // Returns "" when all four lines are blank.
        return asb.toString();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Because this uses instanceof, a subclass instance can equal a Coordinates with the same
        // nine values; Objects.equals treats two nulls as equal.
        if (o instanceof Coordinates) {
            final Coordinates that = (Coordinates) o;
            return !(!Objects.equals(addressLine1, that.addressLine1)
                || !Objects.equals(addressLine2, that.addressLine2)
                || !Objects.equals(addressLine3, that.addressLine3)
                || !Objects.equals(addressLine4, that.addressLine4)
                || !Objects.equals(email, that.email)
                || !Objects.equals(fax, that.fax)
                || !Objects.equals(telephoneFixe, that.telephoneFixe)
                || !Objects.equals(telephoneFixeLocal, that.telephoneFixeLocal)
                || !Objects.equals(telephonePortable, that.telephonePortable));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal instances share a hash code.
        return Objects.hash(addressLine1, addressLine2, addressLine3, addressLine4, email, fax, telephoneFixe, telephoneFixeLocal, telephonePortable);
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        // The write order here is the read order in the parcel constructor, so a new field must go
        // at the same position in both.
        parcel.writeString(addressLine1);
        parcel.writeString(addressLine2);
        parcel.writeString(addressLine3);
        parcel.writeString(addressLine4);
        parcel.writeString(email);
        parcel.writeString(fax);
        parcel.writeString(telephoneFixe);
        parcel.writeString(telephoneFixeLocal);
        parcel.writeString(telephonePortable);
    }

    /** Parcelable creator. */
    public static final Parcelable.Creator<Coordinates> CREATOR =
        new Parcelable.Creator<Coordinates>() {
            @Override
            public Coordinates createFromParcel(final Parcel source) {
                // Android calls this to rebuild instances from a parcel, using the protected
                // parcel constructor.
                return new Coordinates(source);
            }

            @Override
            public Coordinates[] newArray(final int size) {
                // Returns an array of nulls of the requested size for the framework to fill.
                return new Coordinates[size];
            }
        };
}
