/*
 * Maps an index to one of eight health colour resources.
 */
package com.selvivan.henner.core.fragments.health;

import android.support.annotation.ColorRes;

import com.selvivan.henner.core.R;

public enum HealthPrimaryColor {
    PRIMARY_ONE(R.color.health_primary_one),
    PRIMARY_TWO(R.color.health_primary_two),
    PRIMARY_THREE(R.color.health_primary_three),
    PRIMARY_FOUR(R.color.health_primary_four),
    PRIMARY_FIVE(R.color.health_primary_five),
    PRIMARY_SIX(R.color.health_primary_six),
    PRIMARY_SEVEN(R.color.health_primary_seven),
    PRIMARY_HEIGHT(R.color.health_primary_height);


    private final int colorRes;

    HealthPrimaryColor(@ColorRes int colorRes){
        this.colorRes = colorRes;
    }

    @ColorRes
    public static int colorForIndex(int index) {
        return (index< values().length? values()[index]: PRIMARY_ONE).colorRes;
    }
}
