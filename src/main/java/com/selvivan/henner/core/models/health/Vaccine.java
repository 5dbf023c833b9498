/*
 * Holds one vaccine record, a name with the last and next shot date-times, with value equality
 * over all three fields. Its JSON mapping comes from the annotations, with both dates going
 * through the date-time converter.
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
public class Vaccine implements Parcelable {

  @JsonField
  private String name;

  @JsonField(typeConverter = LocalDateTimeConverter.class)
  private LocalDateTime lastShot;

  @JsonField(typeConverter = LocalDateTimeConverter.class)
  private LocalDateTime nextShot;

  public Vaccine() {
  }

  /**
   * Any argument may be null; equals and hashCode use Objects.equals and Objects.hash, which
   * accept nulls.
   */
  public Vaccine(String name, LocalDateTime lastShot, LocalDateTime nextShot) {
    this.name = name;
    this.lastShot = lastShot;
    this.nextShot = nextShot;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Exact class comparison keeps subclass instances from equaling a Vaccine.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Vaccine vaccine = (Vaccine) o;
    return Objects.equals(name, vaccine.name) && Objects.equals(lastShot, vaccine.lastShot)
        && Objects.equals(nextShot, vaccine.nextShot);
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals, so equal vaccines hash alike.
    return Objects.hash(name, lastShot, nextShot);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }
}
