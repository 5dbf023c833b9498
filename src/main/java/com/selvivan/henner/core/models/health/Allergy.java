/*
 * Holds one allergy entry, a category and a free-text description, with value equality over both
 * fields; JSON mapping comes from the annotations, with the category converted by its constant
 * name.
 */
package com.selvivan.henner.core.models.health;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

@SuppressLint("ParcelCreator")
@Getter
@Setter
@JsonObject
public class Allergy implements Parcelable {

  @JsonField(typeConverter = AllergyCategory.AllergyCategoryConverter.class)
  private AllergyCategory category;

  @JsonField
  private String description;

  public Allergy() {
  }

  /**
   * Either argument may be null; equals and hashCode go through Objects, which accepts nulls.
   */
  public Allergy(AllergyCategory category, String description) {
    this.category = category;
    this.description = description;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Exact class comparison keeps subclass instances from equaling an Allergy.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Allergy allergy = (Allergy) o;
    return Objects.equals(category, allergy.category) && Objects.equals(description, allergy.description);
  }

  @Override
  public int hashCode() {
    // Uses the same two fields as equals, so equal allergies hash alike.
    return Objects.hash(category, description);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }
}
