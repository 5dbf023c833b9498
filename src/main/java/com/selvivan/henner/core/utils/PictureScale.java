/*
 * Gives each picture use its width and height as dimension resource ids. Every constant uses the
 * same resource for both, so the sizes are square.
 */
package com.selvivan.henner.core.utils;

import com.selvivan.henner.core.R;

/**
 * Define action type scale for picture.
 */
public enum PictureScale {
    HealthPictureScale(R.dimen.health_picture, R.dimen.health_picture),
    UserProfileScale(R.dimen.profile_picture, R.dimen.profile_picture),
    TreatmentPictureScale(R.dimen.treatment_picture, R.dimen.treatment_picture);

    private int widthRes;
    private int heightRes;

    PictureScale(int widthRes, int heightRes) {
        this.widthRes = widthRes;
        this.heightRes = heightRes;
    }

    public int getWidthRes() {
        return widthRes;
    }

    public int getHeightRes() {
        return heightRes;
    }
}
