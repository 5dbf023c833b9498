/*
 * Each entry pairs a title string resource with a colour resource for its text, read through the
 * two getters.
 */
package com.selvivan.henner.core.fragments.settings;

import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;

import com.selvivan.henner.core.R;

/**
 * The entries of the settings list, in display order.
 */
public enum SettingsItem {
    PASSWORD_CHANGE(R.string.settings_item_password_change, R.color.title_primary),
    FINGERPRINT(R.string.settings_item_fingerprint, R.color.title_primary),
    CHANGE_USER(R.string.settings_item_change_user, R.color.title_primary),
    MEDICAL_DETAILS(R.string.settings_item_medical_details, R.color.title_primary),
    LANGUAGE(R.string.settings_item_language, R.color.title_primary),
    TOOLS_SHORTCUTS(R.string.settings_item_tools_shortcuts, R.color.title_primary),
    /**
     * Logout alone uses the accent colour, which sets it apart from the other entries.
     */
    LOGOUT(R.string.settings_item_logout, R.color.text_accent);

    @StringRes
    private final int titleRes;
    @ColorRes
    private final int colorRes;

    SettingsItem(@StringRes int titleRes, @ColorRes int colorRes) {
        this.titleRes = titleRes;
        this.colorRes = colorRes;
    }

    @StringRes
    public int getTitleRes() {
        return titleRes;
    }

    @ColorRes
    public int getColorRes() {
        return colorRes;
    }
}
