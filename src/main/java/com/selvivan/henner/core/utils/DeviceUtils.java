/*
 * Converts dp to pixels for the current display and detects devices that need the older date
 * picker.
 */
package com.selvivan.henner.core.utils;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;

/**
 * Screen sizes and device quirks.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * @return the size in pixels of {@code dp} density-independent pixels
     */
    public static int convertDpToPixel(Context context, float dp) {
        // With density 1.5, 15 dp is 22.5 px, which Math.round makes 23.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * Samsung devices on Android 5.0 and 5.1 crash in the material date picker, which they get
     * with the Holo one instead.
     *
     * @return true on such a device
     */
    public static boolean isLegacyDevice() {
        // SDK levels 21 and 22 are the two Lollipop releases; the maker check ignores case.
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER)
                && (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1);
    }
}
