package com.selvivan.henner.core.models;

import com.selvivan.henner.core.R;

/**
 * Family Act resources, based on its code.
 */
public final class FamilyActResources {

    /**
     * Gets the family act drawable matching the given code.
     * <br>
     * <i>Note: a default drawable is returned in case of no match against enumerated codes.</i>
     *
     * @param familyActCode the family act code.
     * @return the family act drawable.
     */
    public static int getFamilyActDrawable(final String familyActCode) {
        // A switch on a String calls hashCode, so a null code throws NullPointerException instead
        // of reaching default. Matching is exact and case-sensitive: "denta" falls to the default.
        switch (familyActCode) {
            // Two codes share one entry here: DENTA with ACDEN, and below MEDGN with CONSU.
            case "DENTA":
            case "ACDEN":
                return R.drawable.bloc_dentaire;
            case "PHARM":
                return R.drawable.bloc_pharmacie;
            case "AUXME":
                return R.drawable.bloc_auxiliaire;
            case "HOSPI":
                return R.drawable.bloc_hospitalisation;
            case "MEDGN":
            case "CONSU":
                return R.drawable.bloc_generaliste;
            case "MEDSP":
                return R.drawable.bloc_specialiste;
            case "OPTIQ":
                return R.drawable.bloc_optique;
            case "ANRAD":
                return R.drawable.bloc_radio;
            default:
                return R.drawable.bloc_autre;
        }
    }

    /**
     * Gets the family act color matching the given code.
     * <br>
     * <i>Note: a default color is returned in case of no match against enumerated codes.</i>
     *
     * @param familyActCode the family act code.
     * @return the family act color.
     */
    public static int getFamilyActColor(final String familyActCode) {
        // Must list the same codes as getFamilyActDrawable so a code's icon and color stay paired;
        // the same null rule applies.
        switch (familyActCode) {
            case "DENTA":
            case "ACDEN":
                return R.color.family_act_dental;
            case "PHARM":
                return R.color.family_act_pharma;
            case "AUXME":
                // AUXME uses the shared muted_blue color, not a family_act_ one.
                return R.color.muted_blue;
            case "HOSPI":
                return R.color.family_act_hospital;
            case "MEDGN":
            case "CONSU":
                return R.color.family_act_med_generalist;
            case "MEDSP":
                return R.color.family_act_specialist;
            case "OPTIQ":
                return R.color.family_act_optical;
            case "ANRAD":
                return R.color.family_act_radio;
            default:
                return R.color.family_act_other;
        }
    }

}
