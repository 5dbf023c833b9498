/*
 * Extends the uCrop crop screen so that, after the parent builds its views, the toolbar gets top
 * padding equal to the platform status bar height.
 */
package com.selvivan.henner.core.activities;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.yalantis.ucrop.R;
import com.yalantis.ucrop.UCropActivity;

public class CropActivity extends UCropActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View toolbar = findViewById(R.id.toolbar);
        final Resources res = getResources();
        // getIdentifier returns 0 when no such framework dimension exists, leaving the padding at
        // 0.
        final int statusBarHeightResId = res.getIdentifier("status_bar_height", "dimen", "android");

        int statusBarHeight = 0;
        if (statusBarHeightResId > 0) {
            statusBarHeight = res.getDimensionPixelSize(statusBarHeightResId);
        }

        if (toolbar != null) {
            toolbar.setPadding(0, statusBarHeight, 0, 0);
        }
    }
}
