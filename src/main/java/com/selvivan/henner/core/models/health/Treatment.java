/*
 * Holds one treatment: a name, start and end date-times, a frequency text and a pic string. It
 * gives value equality over all five fields, and its JSON mapping comes from the annotations, with
 * both dates going through the date-time converter.
 */
package com.selvivan.henner.core.models.health;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.utils.converters.LocalDateTimeConverter;

import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

import org.joda.time.LocalDateTime;

@SuppressLint("ParcelCreator")
@Getter
@Setter
@JsonObject
public class Treatment implements Parcelable {

  @JsonField
  private String name;

  @JsonField(typeConverter = LocalDateTimeConverter.class)
  private LocalDateTime startDate;

  @JsonField(typeConverter = LocalDateTimeConverter.class)
  private LocalDateTime endDate;

  @JsonField
  private String frequency;

  @JsonField
  private String pic;

  public Treatment() {
  }

  /**
   * pic is not a parameter and stays null until setPic is called.
   */
  public Treatment(String name, LocalDateTime startDate, LocalDateTime endDate, String frequency) {
    this.name = name;
    this.startDate = startDate;
    this.endDate = endDate;
    this.frequency = frequency;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Exact class comparison keeps subclass instances from equaling a Treatment.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Treatment treatment = (Treatment) o;
    return Objects.equals(name, treatment.name) && Objects.equals(startDate, treatment.startDate)
        && Objects.equals(endDate, treatment.endDate) && Objects.equals(frequency, treatment.frequency)
        && Objects.equals(pic, treatment.pic);
  }

  @Override
  public int hashCode() {
    // Covers the same five fields as equals, so equal treatments hash alike.
    return Objects.hash(name, startDate, endDate, frequency, pic);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }
}
