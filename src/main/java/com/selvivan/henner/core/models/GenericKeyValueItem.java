/*
 * A code and label pair read from JSON, used as a Selectable list entry that reports itself as not
 * selectable. It displays, sorts and searches by label: toString returns the label, compareTo
 * orders by it, and getSearchKey normalizes its case.
 */
package com.selvivan.henner.core.models;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.listing.Selectable;

import org.apache.commons.lang3.StringUtils;

import java.util.Locale;
import java.util.Objects;

/**
 * Generic Key/Value Item model.
 */
@SuppressLint("ParcelCreator")
@JsonObject
public class GenericKeyValueItem implements Parcelable, Selectable {

    @JsonField
    private String code;
    @JsonField
    private String label;

    /** @return the code. */
    public String getCode() {
        return code;
    }

    /** @param code set code */
    public void setCode(final String code) {
        this.code = code;
    }

    /** @return the label. */
    public String getLabel() {
        return label;
    }

    /** @param label set label */
    public void setLabel(final String label) {
        this.label = label;
    }

    /** Get key to search. */
    public String getSearchKey() {
        // Lowercases with the device locale, then uppercases only the first character, so "CARTE
        // VITALE" gives "Carte vitale"; label must be non-null here.
        return StringUtils.capitalize(label.toLowerCase(Locale.getDefault()));
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public String toString() {
        return label;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Comparing classes, unlike instanceof, stops a subclass instance from equalling this
        // class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final GenericKeyValueItem that = (GenericKeyValueItem) o;
        return !(!Objects.equals(code, that.code) || !Objects.equals(label, that.label));
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, label);
    }

    @Override
    public int compareTo(final Object o) {
        // Compares this label with the other object's toString, which for another item is its
        // label. The order is case-sensitive String order, so "b" sorts after "Z".
        return this.getLabel().compareTo(o.toString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {}

}
