/*
 * Picks one of three Source Sans Pro asset fonts by weight and sets it on a text view.
 * applyCustomFont derives the weight from the view's XML textStyle and passes it to applyFont,
 * which loads the face through TypefaceCache.
 */
package com.selvivan.henner.core.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Gives the app's text widgets the Source Sans Pro font (assets/fonts) in the weight of their
 * style.
 */
public final class CustomFontApplier {

    /** Weights, as the light, regular and semibold integer resources number them. */
    private static final int LIGHT = 0;
    private static final int SEMIBOLD = 2;

    private CustomFontApplier() {
    }

    /**
     * Applies the font matching the android:textStyle of the attributes: semibold for bold,
     * regular otherwise.
     *
     * @param attrs the XML attributes of the widget, or null
     */
    public static void applyCustomFont(TextView view, Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textStyle});
        // Bold and bold-italic both set the BOLD bit and get semibold; italic alone or no
        // attribute gives -1, which applyFont treats as regular.
        int textStyle = attributes.getInt(0, Typeface.NORMAL);
        // The typed array must be recycled once read; the style is already held in textStyle.
        attributes.recycle();
        applyFont(view, context, (textStyle & Typeface.BOLD) != 0 ? SEMIBOLD : -1);
    }

    /**
     * @param styleId the weight: 0 light, 1 regular, 2 semibold (the light, regular and semibold
     *                integer resources); any other value gives regular
     */
    public static void applyFont(TextView view, Context context, int styleId) {
        String asset;
        if (styleId == LIGHT) {
            asset = "fonts/SourceSansPro-Light.ttf";
        } else if (styleId == SEMIBOLD) {
            asset = "fonts/SourceSansPro-Semibold.ttf";
        } else {
            asset = "fonts/SourceSansPro-Regular.ttf";
        }
        Typeface typeface = TypefaceCache.loadTypeface(asset, context);
        // A null typeface from the cache leaves the view's current font in place.
        if (typeface != null) {
            view.setTypeface(typeface);
        }
    }
}
