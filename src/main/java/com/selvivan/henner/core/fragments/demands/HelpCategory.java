/*
 * Has a single value, HOSPITAL_HELP, whose title resource is the one DemandCategory.HOSPITAL_HELP
 * uses, so both name the tile alike.
 */
package com.selvivan.henner.core.fragments.demands;

import android.support.annotation.StringRes;

import com.selvivan.henner.core.R;

/**
 * Demand tiles that open a help screen instead of a form.
 */
public enum HelpCategory {
    HOSPITAL_HELP(R.string.my_demands_grid_hospital_help);

    @StringRes
    private final int titleRes;

    HelpCategory(@StringRes int titleRes) {
        this.titleRes = titleRes;
    }

    @StringRes
    public int getTitleRes() {
        return titleRes;
    }
}
