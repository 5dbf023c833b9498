/*
 * Static access to a separate private preference file that holds fingerprint login flags and the
 * encrypted previous password. Each call opens the file through the context from AppPreferences.
 * Writes use apply, so the in-memory values change at once and the disk write follows in the
 * background. Unset keys read as false or null.
 */
package com.selvivan.henner.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Fingerprint login settings of the device, kept in their own preference file so that they do
 * not depend on the member whose preferences AppPreferences has open. AppPreferences.init must
 * have run first.
 */
public final class AuthPreferences {

    private static final String PREFERENCES_NAME = "auth_preferences";

    private AuthPreferences() {
    }

    private static SharedPreferences preferences() {
        return AppPreferences.getContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isFingerprintAlreadySuggested() {
        return preferences().getBoolean("fingerprintAlreadySuggested", false);
    }

    public static void setFingerprintAlreadySuggested(boolean suggested) {
        preferences().edit().putBoolean("fingerprintAlreadySuggested", suggested).apply();
    }

    public static boolean isFingerprintEnabled() {
        return preferences().getBoolean("fingerprintEnabled", false);
    }

    /**
     * Kept apart from the stored password; changing one leaves the other as it was.
     */
    public static void setFingerprintEnabled(boolean enabled) {
        preferences().edit().putBoolean("fingerprintEnabled", enabled).apply();
    }

    /**
     * @return the password encrypted with the fingerprint key, or null
     */
    public static String getPreviousPassword() {
        return preferences().getString("previousPassword", null);
    }

    /**
     * Stores the text as given; on SharedPreferences.Editor a null value removes the key.
     */
    public static void setPreviousPassword(String encryptedPassword) {
        preferences().edit().putString("previousPassword", encryptedPassword).apply();
    }
}
