/*
 * Extends the postal and mobile contact details with a distance in kilometres, a latitude and a
 * longitude, as read from the coordonnees part of a network care JSON. JSON mapping is done by
 * NetworkCareCoordinates$$JsonObjectMapper, which merges parent and child keys into one object.
 * The Parcel form puts the parent fields first and the three doubles after them, and equals and
 * hashCode build on the parent's versions.
 */
package com.selvivan.henner.core.models.networkCare;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.user.PostalAndMobileDetails;

import java.util.Objects;

/**
 * Class modele corrdonnees du soins en reseaux
 */
@JsonObject
public class NetworkCareCoordinates extends PostalAndMobileDetails implements Parcelable {

  ///////////////////////////////////////////////////////////////////////////
  // Attributes
  ///////////////////////////////////////////////////////////////////////////

  @JsonField(name = "distanceEnKm")
  private double distanceKm;

  @JsonField(name = "latitude")
  private double latitude;

  @JsonField(name = "longitude")
  private double longitude;

  ///////////////////////////////////////////////////////////////////////////
  // Constructor
  ///////////////////////////////////////////////////////////////////////////

  public NetworkCareCoordinates() {
  }

  ///////////////////////////////////////////////////////////////////////////
  // Getters & setters
  ///////////////////////////////////////////////////////////////////////////

  public double getDistanceKm() {
    return distanceKm;
  }

  public void setDistanceKm(final double distanceKm) {
    this.distanceKm = distanceKm;
  }

  public double getLatitude() {
    return latitude;
  }

  public void setLatitude(final double latitude) {
    this.latitude = latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  public void setLongitude(final double longitude) {
    this.longitude = longitude;
  }

  ///////////////////////////////////////////////////////////////////////////
  // equals / hashCode
  ///////////////////////////////////////////////////////////////////////////

  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    // Uses instanceof here, unlike the getClass checks in the other models, so an instance of a
    // subclass can equal this one if the remaining checks pass.
    if (!(o instanceof NetworkCareCoordinates)) return false;
    // The parent fields must match before the doubles are looked at.
    if (!super.equals(o)) return false;
    NetworkCareCoordinates that = (NetworkCareCoordinates) o;
    // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches the
    // boxed Double hashing used in hashCode.
    return Double.compare(that.distanceKm, distanceKm) == 0 &&
           Double.compare(that.latitude, latitude) == 0 &&
           Double.compare(that.longitude, longitude) == 0;
  }

  @Override
  public int hashCode() {
    // The parent's hash is folded in so the hash covers the same fields that equals checks.
    return Objects.hash(super.hashCode(), distanceKm, latitude, longitude);
  }

  ///////////////////////////////////////////////////////////////////////////
  // Interface Parcelable
  ///////////////////////////////////////////////////////////////////////////

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The parent's fields are written first and this class's three doubles after them, in the
   * order the Parcel constructor reads them.
   */
  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    super.writeToParcel(dest, flags);
    dest.writeDouble(this.distanceKm);
    dest.writeDouble(this.latitude);
    dest.writeDouble(this.longitude);
  }

  /**
   * super(parcel) comes first because Java requires it; that is why writeToParcel writes the
   * parent fields first.
   */
  private NetworkCareCoordinates(final Parcel parcel) {
    super(parcel);
    this.distanceKm = parcel.readDouble();
    this.latitude = parcel.readDouble();
    this.longitude = parcel.readDouble();
  }

  /**
   * The only way to build an instance from a Parcel, since the Parcel constructor is private;
   * NetworkCare reaches it through readParcelable.
   */
  public static final Parcelable.Creator<NetworkCareCoordinates> CREATOR = new Parcelable.Creator<NetworkCareCoordinates>() {
    @Override
    public NetworkCareCoordinates createFromParcel(final Parcel parcel) {
      return new NetworkCareCoordinates(parcel);
    }

    @Override
    public NetworkCareCoordinates[] newArray(final int size) {
      return new NetworkCareCoordinates[size];
    }
  };
}
