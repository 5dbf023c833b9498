/*
 * Provides static view helpers: a horizontal hit test that takes a view's translation into
 * account, and bulk enabling of custom edit texts and spinners with an optional background.
 */
package com.selvivan.henner.core.utils;

import android.view.View;

import com.selvivan.henner.core.views.widgets.CustomBetterSpinner;
import com.selvivan.henner.core.views.widgets.CustomEditText;

public final class ViewUtils {

    public static boolean isXWithinView(View view, int x) {
        // Adding 0.5 and truncating rounds a positive translation to the nearest int, for example
        // 2.6 becomes 3.
        int roundedTranslationX = (int) (0.5f + view.getTranslationX());
        int left = view.getLeft();
        int translatedLeft = left + roundedTranslationX;
        int right = view.getRight();
        int translatedRight = right + roundedTranslationX;
        // Both edges are inclusive, for example with left 10, right 50 and translation 2.6, x
        // values from 13 to 53 match.
        return x >= translatedLeft && x <= translatedRight;
    }

    public static void setEditTextsEnabled(int drawableId, CustomEditText... editText) {
        for (CustomEditText text : editText) {
            text.setEnabled(true);
            // A negative drawableId, such as -1, keeps the current background.
            if (drawableId >= 0) {
                text.setBackgroundResource(drawableId);
            }
        }
    }

    public static void setSpinnersEnabled(int drawableId, CustomBetterSpinner... spinner) {
        for (CustomBetterSpinner bSpinner : spinner) {
            bSpinner.setEnabled(true);
            bSpinner.setFocusable(true);
            bSpinner.setFocusableInTouchMode(true);
            // A negative drawableId leaves the background unchanged, as for edit texts.
            if (drawableId >= 0) {
                bSpinner.setBackgroundResource(drawableId);
            }
        }
    }
}
