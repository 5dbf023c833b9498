/*
 * Maps each care network kind to the string, drawable and colour resource ids used to show it.
 * Four kinds share one icon and one primary colour, while Other and ResMed each have their own.
 */
package com.selvivan.henner.core.fragments.networkcare;

import com.selvivan.henner.core.R;

public enum  NetworkCareType {

    Other(R.string.ctv_other_professionals,R.drawable.ic_hors_reseau,R.color.primary_three),
    CarteBlanche(R.string.ctv_my_network_carte_blanche,R.drawable.ic_carte_blanche,R.color.primary_one),
    Kalixia(R.string.ctv_my_network_kalixia,R.drawable.ic_carte_blanche,R.color.primary_one),
    Itelis(R.string.ctv_my_network_itelis,R.drawable.ic_carte_blanche,R.color.primary_one),
    SanteClaire(R.string.ctv_my_network_santeclair,R.drawable.ic_carte_blanche,R.color.primary_one),
    ResMed(R.string.ctv_my_network_resmed,R.drawable.monde,R.color.windows_blue);

    /**
     * Fixed for each constant and only read through the getters below.
     */
    private int labelRes;
    private int iconRes;
    private int colorRes;

    NetworkCareType(int labelRes, int iconRes, int colorRes) {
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

    public  int getColorRes() {
        return colorRes;
    }
}
