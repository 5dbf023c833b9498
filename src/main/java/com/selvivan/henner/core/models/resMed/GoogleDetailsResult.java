/*
 * Holds a place details result on top of the fields of GoogleSearchResult: address, phone,
 * website, opening hours and a list of type strings. Its mapper fills the JSON fields and then
 * calls normalizePrimaryType, which sets primaryType to the first type with underscores replaced
 * by spaces. primaryType and rating are marked @JsonIgnore, so only callers set them.
 */
package com.selvivan.henner.core.models.resMed;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.bluelinelabs.logansquare.annotation.OnJsonParseComplete;

import java.util.List;

@SuppressLint("ParcelCreator")
@JsonObject
public class GoogleDetailsResult extends GoogleSearchResult implements Parcelable {

    @JsonField(name = "formatted_address")
    private String formattedAddress;

    @JsonField(name = "opening_hours")
    private OpeningHours openingHours;

    @JsonField(name = "formatted_phone_number")
    private String formattedPhoneNumber;

    @JsonField
    private List<String> types;

    @JsonField
    private String website;

    /**
     * Derived by normalizePrimaryType; it is never parsed from or written to JSON.
     */
    @JsonIgnore
    private String primaryType;

    /**
     * Not read from JSON; it stays 0 until setRating is called.
     */
    @JsonIgnore
    private float rating;

    public String getPrimaryType() {
        return primaryType;
    }

    public void setPrimaryType(String primaryType) {
        this.primaryType = primaryType;
    }

    public List<String> getTypes() {
        return types;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public OpeningHours getOpeningHours() {
        return openingHours;
    }

    public void setOpeningHours(OpeningHours openingHours) {
        this.openingHours = openingHours;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    public String getFormattedPhoneNumber() {
        return formattedPhoneNumber;
    }

    public void setFormattedPhoneNumber(String formattedPhoneNumber) {
        this.formattedPhoneNumber = formattedPhoneNumber;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    /**
     * Called by the mapper after all keys are parsed. For example, types ["medical_clinic",
     * "health"] gives primaryType "medical clinic". A null or empty list leaves primaryType as it
     * was, which is null for a new instance.
     */
    @OnJsonParseComplete
    void normalizePrimaryType() {
        if (getTypes() != null && !getTypes().isEmpty()) {
            setPrimaryType(getTypes().get(0).replaceAll("_", " "));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    @JsonObject
    public static class OpeningHours {
        /**
         * Read from "open_now"; it is false when the key is absent because the field is a
         * primitive.
         */
        @JsonField(name = "open_now")
        private boolean openNow;

        public boolean getOpenNow() {
            return openNow;
        }

        public void setOpenNow(boolean openNow) {
            this.openNow = openNow;
        }
    }
}
