/*
 * Lists allergy categories, each tied to a string resource for its label and a drawable for its
 * icon, and converts them to and from their constant names for JSON. Declaration order fixes each
 * constant's ordinal, which fromOrdinal reads. Reordering the constants therefore changes what
 * stored ordinals mean, and renaming one changes the JSON text.
 */
package com.selvivan.henner.core.models.health;

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter;
import com.selvivan.henner.core.R;

public enum AllergyCategory {

  ACARIS(R.string.allergy_category_acaris, R.drawable.ic_acaris),
  FOOD(R.string.allergy_category_food, R.drawable.ic_food),
  ANIMAL(R.string.allergy_category_animal, R.drawable.ic_animal),
  MOULD(R.string.allergy_category_mould, R.drawable.ic_mould),
  MATIERE(R.string.allergy_category_matiere, R.drawable.ic_matiere),
  BUG(R.string.allergy_category_bug, R.drawable.ic_bug),
  POLLEN(R.string.allergy_category_pollen, R.drawable.ic_pollen);

  private final int labelResId;

  private final int iconResId;

  AllergyCategory(int labelResId, int iconResId) {
    this.labelResId = labelResId;
    this.iconResId = iconResId;
  }

  // Returns null when the ordinal is past the last category
  public static AllergyCategory fromOrdinal(int ordinal) {
    // With seven constants, fromOrdinal(6) gives POLLEN and fromOrdinal(7) gives null.
    return ordinal < AllergyCategory.values().length ? AllergyCategory.values()[ordinal] : null;
  }

  public int getLabelResId() {
    return labelResId;
  }

  public int getIconResId() {
    return iconResId;
  }

  public static class AllergyCategoryConverter extends StringBasedTypeConverter<AllergyCategory> {

    @Override
    public AllergyCategory getFromString(String string) {
      return fromName(string);
    }

    @Override
    public String convertToString(AllergyCategory object) {
      return toName(object);
    }

    // Unknown names map to null
    public AllergyCategory fromName(String name) {
      // Matching is exact and case-sensitive, so "FOOD" gives FOOD but "food" gives null.
      try {
        // valueOf throws IllegalArgumentException on an unmatched name, caught below; a null name
        // throws NullPointerException, which is also caught.
        return AllergyCategory.valueOf(name);
      } catch (IllegalArgumentException | NullPointerException e) {
        return null;
      }
    }

    public String toName(AllergyCategory allergyEvent) {
      // A null category yields null; otherwise the result is the constant's name, such as "MOULD".
      return allergyEvent == null ? null : allergyEvent.name();
    }
  }
}
