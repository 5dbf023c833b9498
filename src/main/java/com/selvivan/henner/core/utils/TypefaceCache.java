/*
 * Caches typefaces by asset path in a static map, so each font file is read once per process. A
 * load failure returns null and is not cached, so the next call tries again.
 */
package com.selvivan.henner.core.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public final class TypefaceCache {

    private static Map<String, Typeface> typefaces = new HashMap<>();

    public static Typeface loadTypeface(final String asset, final Context context) {
        Typeface face = typefaces.get(asset);
        if (face == null) {
            try {
                face = Typeface.createFromAsset(context.getAssets(), asset);

            } catch (Exception e) {
                return null;
            }
            typefaces.put(asset, face);
        }
        return face;
    }

}
