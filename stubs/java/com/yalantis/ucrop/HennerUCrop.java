/*
 * Stand-in for uCrop (com.yalantis:ucrop), which no registry serves: com.yalantis.ucrop.HennerUCrop,
 * the app maker's variant of UCrop kept in uCrop's package, which starts the app's own crop
 * activity (com.selvivan.henner.core.activities.CropActivity, a UCropActivity) instead of
 * UCropActivity itself.
 */
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * UCrop starting CropActivity; options and result are those of UCrop.
 */
public class HennerUCrop extends UCrop {
    private static final String CROP_ACTIVITY = "com.selvivan.henner.core.activities.CropActivity";

    private HennerUCrop(Uri source, Uri destination) {
        super(source, destination);
    }

    public static HennerUCrop of(Uri source, Uri destination) {
        return new HennerUCrop(source, destination);
    }

    @Override
    public Intent getIntent(Context context) {
        return super.getIntent(context).setClassName(context, CROP_ACTIVITY);
    }
}
