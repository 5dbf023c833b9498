/*
 * Lists the kinds of demand the user can start. Each constant ties a label string to an icon
 * drawable and a color resource, which the three getters return.
 */
package com.selvivan.henner.uhcglobal.demands;

import com.selvivan.henner.uhcglobal.R;

public enum DemandType {

    MANAGE_CONTRACT(R.string.my_demands_grid_my_contract, R.drawable.ic_gerer_doc, R.color.demands_primary_one),
    HOSPITAL_HELP(R.string.my_demands_grid_hospital_help, R.drawable.ic_pec_hopital, R.color.demands_primary_two),
    OTHER_DEMANDS(R.string.my_demands_grid_other_demands, R.drawable.ic_autre_demande, R.color.demands_primary_three),
    NEW_MESSAGE(R.string.my_demands_grid_new_message, R.drawable.ic_nouveau_message, R.color.demands_primary_five),
    ECLAIMING(R.string.my_demands_grid_eclaiming, R.drawable.ic_eclaiming, R.color.demands_primary_six),
    /**
     * This constant is built with 0 for both icon and color, so getIconRes and getColorRes return
     * 0 for it. Since 0 is not a valid Android resource id, callers that load these must handle
     * this case apart from the others.
     */
    FREE_REQUEST(R.string.my_demands_grid_free_request, 0, 0);

    private final int labelRes;
    private final int iconRes;
    private final int colorRes;

    DemandType(int labelRes, int iconRes, int colorRes) {
        this.labelRes = labelRes;
        this.iconRes = iconRes;
        this.colorRes = colorRes;
    }

    public int getLabelRes() {
        return labelRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getColorRes() {
        return colorRes;
    }
}
