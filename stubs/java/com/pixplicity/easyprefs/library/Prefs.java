/*
 * Stand-in for EasyPrefs (com.pixplicity.easyprefs), which no registry serves:
 * com.pixplicity.easyprefs.library.Prefs.
 */
package com.pixplicity.easyprefs.library;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Static access to one SharedPreferences file, chosen by the last Builder.build().
 */
public final class Prefs {
    private static SharedPreferences preferences;

    private Prefs() {
    }

    /**
     * The preferences in use; throws until a Builder was built.
     */
    private static SharedPreferences getPreferences() {
        if (preferences == null) {
            throw new RuntimeException("Prefs class not correctly instantiated. Please call Builder.setContext().build() in the Application class onCreate.");
        }
        return preferences;
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return getPreferences().getLong(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static Set<String> getStringSet(String key, Set<String> defValue) {
        return getPreferences().getStringSet(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * Stores a copy, so later changes to the given set are not saved by accident.
     */
    public static void putStringSet(String key, Set<String> value) {
        getPreferences().edit().putStringSet(key, value == null ? null : new HashSet<>(value)).apply();
    }

    public static void remove(String key) {
        getPreferences().edit().remove(key).apply();
    }

    /**
     * Chooses the file: the default shared preferences, or the named file (the package name when
     * no name is given) opened with the given mode.
     */
    public static final class Builder {
        private Context context;
        private String prefsName;
        private int mode = -1;
        private boolean useDefault;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setPrefsName(String prefsName) {
            this.prefsName = prefsName;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setUseDefaultSharedPreference(boolean useDefault) {
            this.useDefault = useDefault;
            return this;
        }

        public void build() {
            if (context == null) {
                throw new RuntimeException("Context not set, please set context before building the Prefs instance.");
            }
            if (useDefault) {
                preferences = PreferenceManager.getDefaultSharedPreferences(context);
            } else {
                // An empty name is used as given here, while EasyPrefs also falls back to the
                // package name when the name is empty, not only when it is null.
                preferences = context.getSharedPreferences(prefsName != null ? prefsName : context.getPackageName(),
                        mode == -1 ? Context.MODE_PRIVATE : mode);
            }
        }
    }
}
