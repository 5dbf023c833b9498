/*
 * Looks up a string resource by its name at runtime and returns its text. When no resource has
 * that name, it logs an error and returns an empty string.
 */
package com.selvivan.henner.core.utils;

import android.content.Context;
import android.util.Log;

public final class ResourceUtils {

    private static final String TAG = "t";

    private ResourceUtils() {
    }

    public static String getStringResource(Context context, String stringId, String tag) {
        // getIdentifier returns 0 when no string resource has that name in the app package.
        int resId = context.getResources().getIdentifier(stringId, "string", context.getPackageName());

        if (resId == 0) {
            Log.e(tag, "String resource not found: " + stringId);
            return "";
        } else {
            return context.getString(resId);
        }
    }

    public static String getStringResource(Context context, String stringId) {
        // Logs failures under the class's fixed tag.
        return getStringResource(context, stringId, TAG);
    }

}
