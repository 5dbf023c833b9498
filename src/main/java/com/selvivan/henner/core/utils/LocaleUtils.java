package com.selvivan.henner.core.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.selvivan.henner.core.models.Language;
import com.selvivan.henner.core.models.SessionManager;

import java.util.Locale;

/**
 * Provides method for language management
 */
public final class LocaleUtils {

    /**
     * If there is no language saved yet, we will try to automatically associate the device language
     * with an available language of the app. If there is no match, it will returns false and no language
     * will be saved.
     *
     * @param context Is needed to load the keys of the languages using resources Id
     * @return true if a valid language has been saved, false otherwise
     */
    public static boolean ensureLanguageSet(Context context) {
        // Only a device language that exactly matches an app language key is saved. Region is
        // ignored, since getLanguage returns only the code.
        if (AppPreferences.getDefaultLanguage() == null) {
            String deviceLangCode = Locale.getDefault().getLanguage();
            String[] availableLanguages = Language.getKeys(context);
            for (String langKey : availableLanguages) {
                if (langKey.equals(deviceLangCode)) {
                    AppPreferences.setDefaultLanguage(langKey);
                    return true;
                }
            }
            return false;
        } else {
            // The app language is set to the saved language code here, but the first-time branch
            // above does not set it.
            SessionManager.getInstance().setAppLanguage(AppPreferences.getDefaultLanguage());
        }

        return true;
    }

    public static String getLanguageName(Context context) {
        // Anything other than French, including an unset preference, falls back to English.
        if (context.getString(Language.French.getKeyRes()).equals(AppPreferences.getStoredDefaultLanguage())) {
            return context.getString(Language.French.getKeyRes());
        } else {
            return context.getString(Language.English.getKeyRes());
        }
    }

    public static void applySavedLanguage(Context context) {
        // Assumes a saved language. A null value makes the Locale constructor throw
        // NullPointerException.
        Locale locale = new Locale(AppPreferences.getDefaultLanguage());
        LocaleUtils.updateLocale(context, locale);
        SessionManager.getInstance().setAppLanguage(AppPreferences.getDefaultLanguage());
    }

    public static void updateLocale(Context context, Locale locale) {
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.setLocale(locale);
        // Changes the process default locale and this context's resources. Screens already shown
        // keep their text until recreated.
        context.getResources().updateConfiguration(config, null);
    }

}
