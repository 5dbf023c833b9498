/*
 * Maps relationship codes to enum constants, each carrying a label and two color resource ids, one
 * for background and one for text, and converts between code strings and constants for JSON.
 * Unknown or null codes collapse to OTHER on read, and OTHER is written back as null, so reading a
 * code never throws.
 */
package com.selvivan.henner.core.models.user;

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter;
import com.selvivan.henner.core.R;

/**
 * List the possible relationship types.
 */
public enum BeneficiaryRelationship {

    /**
     * Constant names double as the JSON codes, since parsing uses valueOf and formatting uses
     * name(), so renaming a constant changes the code it accepts and writes.
     */
    AF("Affilié", R.color.relationship_background_primary_one, R.color.relationship_text_primary),
    AS("Ascendant", R.color.relationship_background_primary_two, R.color.relationship_text_secondary),
    CL("Collatéral", R.color.relationship_background_primary_two, R.color.relationship_text_secondary),
    CO("Conjoint", R.color.relationship_background_primary_three, R.color.relationship_text_primary),
    EN("Enfant", R.color.relationship_background_primary_two, R.color.relationship_text_secondary),
    OTHER(null, R.color.relationship_background_primary_four, R.color.relationship_text_primary);

    private String label;
    private int backgroundColor;
    private int textColor;

    BeneficiaryRelationship(String label, int backgroundColor, int textColor) {
        this.label = label;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public static class BeneficiaryRelationshipConverter extends StringBasedTypeConverter<BeneficiaryRelationship> {
        @Override
        public BeneficiaryRelationship getFromString(String string) {
            return parseRelationship(string);
        }

        @Override
        public String convertToString(BeneficiaryRelationship object) {
            return formatRelationship(object);
        }

        public BeneficiaryRelationship parseRelationship(String value) {
            BeneficiaryRelationship relationship;
            try {
                // valueOf is case-sensitive: "EN" gives EN, while "en" or "XY" throws
                // IllegalArgumentException and the catch returns OTHER. Null is swapped for
                // "OTHER" first because valueOf(null) throws NullPointerException, which the catch
                // does not handle.
                relationship = BeneficiaryRelationship.valueOf(value == null ? "OTHER" : value);
            } catch (IllegalArgumentException e) {
                relationship = BeneficiaryRelationship.OTHER;
            }
            return relationship;
        }

        public String formatRelationship(BeneficiaryRelationship relationship) {
            // Example: CO becomes "CO", while both null and OTHER become null, so an OTHER that
            // was read from an unknown code does not turn back into that code.
            return relationship == null || relationship == OTHER ? null : relationship.name();
        }
    }


}
