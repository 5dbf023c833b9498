package com.selvivan.henner.core.models;

import android.content.Context;

import com.selvivan.henner.core.R;

/**
 * Language available.
 */
public enum Language {
    /** English language. */
    English(R.string.language_key_english, R.string.language_label_english),

    /** French language. */
    French(R.string.language_key_french, R.string.language_label_french);

    private int keyRes;
    private int labelRes;

    /**
     * Both fields are string resource ids, read only through a Context.
     */
    Language(final int keyRes, final int labelRes) {
        this.keyRes = keyRes;
        this.labelRes = labelRes;
    }

    /**
     * Get the key resource.
     *
     * @return key resource
     */
    public int getKeyRes() {
        return keyRes;
    }

    /**
     * Get the label resource.
     *
     * @return label resource
     */
    public int getLabelRes() {
        return labelRes;
    }

    /**
     * Get keys.
     *
     * @param context context
     * @return keys
     */
    public static String[] getKeys(final Context context) {
        // getKeys and getLabels list the constants in the same order, so index i in one pairs with
        // index i in the other; a new constant must be added to both.
        return new String[]{
            context.getString(English.getKeyRes()),
            context.getString(French.getKeyRes())};
    }

    /**
     * Get labels.
     *
     * @param context context
     * @return labels
     */
    public static String[] getLabels(final Context context) {
        // Label text comes from the context's resources and follows its current configuration.
        return new String[]{
            context.getString(English.getLabelRes()),
            context.getString(French.getLabelRes())
        };
    }
}
