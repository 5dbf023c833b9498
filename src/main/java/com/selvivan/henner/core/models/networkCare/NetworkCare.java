/*
 * Models one care provider in a network: an id, a name, its services, category and category group
 * codes and labels, and a nested coordinates object read from JSON by
 * NetworkCare$$JsonObjectMapper. It passes between Android components as a Parcel, written and
 * read field by field in one fixed order. A pinned flag, exposed through Checkable, marks
 * selection; it is left out of JSON, the Parcel, equals and hashCode, though toString shows it.
 * buildSearchLabel and getCoordinatesPostalCode derive display text from the stored fields.
 */
package com.selvivan.henner.core.models.networkCare;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.Checkable;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * Classe modèle des dtos de soins en réseaux
 */
@JsonObject
public class NetworkCare implements Parcelable, Checkable {

  ///////////////////////////////////////////////////////////////////////////
  // Attributes
  ///////////////////////////////////////////////////////////////////////////

  @JsonField(name = "identifiant")
  private long careId;

  @JsonField(name = "nom")
  private String name;

  /**
   * Stored as a private copy; see getServices and setServices.
   */
  @JsonField(name = "services")
  private String[] services;

  @JsonField(name = "codeGroupeCategorie")
  private String categoryGroupCode;

  @JsonField(name = "libelleGroupeCategorie")
  private String categoryGroupLabel;

  @JsonField(name = "codeCategorie")
  private String categoryCode;

  @JsonField(name = "libelleCategorie")
  private String categoryLabel;

  @JsonField(name = "coordonnees")
  private NetworkCareCoordinates coordinates;

  @JsonIgnore
  // Indicator used to know if the care is selected
  private boolean pinned = false;


  ///////////////////////////////////////////////////////////////////////////
  // Constructor
  ///////////////////////////////////////////////////////////////////////////

  public NetworkCare() {
  }

  ///////////////////////////////////////////////////////////////////////////
  // Getters & setters
  ///////////////////////////////////////////////////////////////////////////

  public String getCategoryCode() {
    return categoryCode;
  }

  public void setCategoryCode(final String categoryCode) {
    this.categoryCode = categoryCode;
  }

  public String getCategoryGroupCode() {
    return categoryGroupCode;
  }

  public void setCategoryGroupCode(final String categoryGroupCode) {
    this.categoryGroupCode = categoryGroupCode;
  }

  public NetworkCareCoordinates getCoordinates() {
    return coordinates;
  }

  public void setCoordinates(final NetworkCareCoordinates coordinates) {
    this.coordinates = coordinates;
  }

  public long getCareId() {
    return careId;
  }

  public void setCareId(final long careId) {
    this.careId = careId;
  }

  public String getCategoryLabel() {
    return categoryLabel;
  }

  public void setCategoryLabel(final String categoryLabel) {
    this.categoryLabel = categoryLabel;
  }

  public String getCategoryGroupLabel() {
    return categoryGroupLabel;
  }

  public void setCategoryGroupLabel(final String categoryGroupLabel) {
    this.categoryGroupLabel = categoryGroupLabel;
  }

  /**
   * Prefers the category group label and falls back to the category label, lower-cased with the
   * device locale and then capitalised: a blank group label with the category label DENTAL CARE
   * gives Dental care. Returns null when both labels are blank, meaning null, empty or whitespace
   * only.
   */
  public String buildSearchLabel() {
    if (StringUtils.isBlank(categoryLabel) && StringUtils.isBlank(categoryGroupLabel)) {
      return null;
    } else if (StringUtils.isBlank(categoryGroupLabel)) {
      return StringUtils.capitalize(categoryLabel.toLowerCase(Locale.getDefault()));
    } else {
      return StringUtils.capitalize(categoryGroupLabel.toLowerCase(Locale.getDefault()));
    }
  }

  public String getName() {
    return name;
  }

  public void setName(final String name) {
    this.name = name;
  }

  /**
   * Returns a copy so callers cannot change the stored array; the strings themselves are shared.
   */
  public String[] getServices() {
    if (services == null) {
      return null;
    }

    return Arrays.copyOf(services, services.length);
  }

  /**
   * Null or empty input is ignored and leaves the current array in place, so this setter can never
   * clear services. Otherwise a copy is kept, so later changes to the caller's array do not reach
   * this object.
   */
  public void setServices(final String... services) {
    if (services != null && services.length > 0) {
      this.services = Arrays.copyOf(services, services.length);
    }
  }

  ///////////////////////////////////////////////////////////////////////////
  // equals / hashCode / toString
  ///////////////////////////////////////////////////////////////////////////

  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    NetworkCare that = (NetworkCare) o;
    // Services are compared by content with Arrays.equals. pinned is left out, so a pinned copy
    // and an unpinned copy are equal.
    return careId == that.careId &&
           Objects.equals(name, that.name) &&
           Arrays.equals(services, that.services) &&
           Objects.equals(categoryGroupCode, that.categoryGroupCode) &&
           Objects.equals(categoryGroupLabel, that.categoryGroupLabel) &&
           Objects.equals(categoryCode, that.categoryCode) &&
           Objects.equals(categoryLabel, that.categoryLabel) &&
           Objects.equals(coordinates, that.coordinates);
  }

  @Override
  public int hashCode() {
    // Services are hashed by content, matching the way equals compares them.
    return Objects.hash(careId, name, Arrays.hashCode(services), categoryGroupCode, categoryGroupLabel, categoryCode, categoryLabel, coordinates);
  }

  @Override
  public String toString() {
    // Unlike equals, the text includes pinned.
    return "NetworkCare{" + "identifiant=" + careId + ", nom='" + name + '\'' + ", services=" + Arrays.toString(services)
           + ", codeGroupeCategorie='" + categoryGroupCode + '\'' + ", libelleGroupeCategorie='" + categoryGroupLabel + '\'' + ", codeCategorie='"
           + categoryCode + '\'' + ", libelleCategorie='" + categoryLabel + '\'' + ", coordonnees=" + coordinates + ", pinned=" + pinned + '}';
  }

  ///////////////////////////////////////////////////////////////////////////
  // Interface Parcelable
  ///////////////////////////////////////////////////////////////////////////

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    // The write order here must match the read order in the Parcel constructor exactly. pinned is
    // not written, so a restored object always starts unpinned.
    dest.writeLong(this.careId);
    dest.writeString(this.name);
    // writeStringArray accepts null, and createStringArray then reads it back as null.
    dest.writeStringArray(this.services);
    dest.writeString(this.categoryGroupCode);
    dest.writeString(this.categoryGroupLabel);
    dest.writeString(this.categoryCode);
    dest.writeString(this.categoryLabel);
    // The nested coordinates are written with their own writeToParcel after the flat fields.
    dest.writeParcelable(this.coordinates, flags);
  }

  protected NetworkCare(final Parcel parcel) {
    this.careId = parcel.readLong();
    this.name = parcel.readString();
    this.services = parcel.createStringArray();
    this.categoryGroupCode = parcel.readString();
    this.categoryGroupLabel = parcel.readString();
    this.categoryCode = parcel.readString();
    this.categoryLabel = parcel.readString();
    // The coordinates class loader lets the Parcel find NetworkCareCoordinates.CREATOR.
    this.coordinates = parcel.readParcelable(NetworkCareCoordinates.class.getClassLoader());
  }

  /**
   * Android uses this to rebuild instances, and arrays of them, from a Parcel.
   */
  public static final Parcelable.Creator<NetworkCare> CREATOR = new Parcelable.Creator<NetworkCare>() {
    @Override
    public NetworkCare createFromParcel(final Parcel parcel) {
      return new NetworkCare(parcel);
    }

    @Override
    public NetworkCare[] newArray(final int size) {
      return new NetworkCare[size];
    }
  };

  ///////////////////////////////////////////////////////////////////////////
  // Interface Checkable
  ///////////////////////////////////////////////////////////////////////////

  @Override
  public boolean isChecked() {
    // The checked state is the pinned flag, held in memory only.
    return pinned;
  }

  @Override
  public void setChecked(boolean val) {
    this.pinned = val;
  }

  ///////////////////////////////////////////////////////////////////////////
  // Business Methods
  ///////////////////////////////////////////////////////////////////////////

  public String getCoordinatesPostalCode() {
    // Delegates to the coordinates object; a NetworkCare whose JSON had no coordonnees throws
    // NullPointerException here.
    return coordinates.getFullAddress();
  }

}
