/*
 * Gives each tile of the demands grid its title, icon and color resources. Since a tile's position
 * is its ordinal, adding, removing or moving a value shifts every tile after it. MessagingFragment
 * uses the NEW_MESSAGE title when a reply opens the free request form, so changing that title
 * changes the reply form's title too.
 */
package com.selvivan.henner.core.fragments.demands;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.selvivan.henner.core.R;

/**
 * The tiles of the demands grid, in grid order (DemandGridAdapter indexes values() by position).
 */
public enum DemandCategory {
    MANAGE_CONTRACT(R.string.my_demands_grid_my_contract, R.drawable.ic_gerer_doc, R.color.demands_primary_one),
    ESTIMATES(R.string.my_demands_grid_estimates, R.drawable.ic_prise_charge_ug, R.color.demands_primary_four),
    /**
     * The same title resource as HelpCategory.HOSPITAL_HELP, so both enums name this tile alike.
     */
    HOSPITAL_HELP(R.string.my_demands_grid_hospital_help, R.drawable.ic_pec_hopital, R.color.demands_primary_two),
    OTHER_DEMANDS(R.string.my_demands_grid_other_demands, R.drawable.ic_autre_demande, R.color.demands_primary_three),
    NEW_MESSAGE(R.string.my_demands_grid_new_message, R.drawable.ic_nouveau_message, R.color.demands_primary_five),
    ECLAIMING(R.string.my_demands_grid_eclaiming, R.drawable.ic_eclaiming, R.color.demands_primary_six);

    @StringRes
    private final int titleRes;
    @DrawableRes
    private final int iconRes;
    /**
     * A color resource id, not a color value; it must be resolved, for example with
     * ContextCompat.getColor, before drawing.
     */
    @ColorRes
    private final int colorRes;

    DemandCategory(@StringRes int titleRes, @DrawableRes int iconRes, @ColorRes int colorRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.colorRes = colorRes;
    }

    @StringRes
    public int getTitleRes() {
        return titleRes;
    }

    /** Same as {@link #getTitleRes()}. */
    @StringRes
    public int getTitleResId() {
        return titleRes;
    }

    @DrawableRes
    public int getIconRes() {
        return iconRes;
    }

    @ColorRes
    public int getColorRes() {
        return colorRes;
    }
}
