/*
 * Sets up the splash step. It names AuthentActivity as the next screen and loads the Tag Manager
 * container with a bundled raw resource as its default. Its language handling records the device
 * language, sets the session language and page count from resources, and forces the US locale.
 */
package com.selvivan.henner.uhcglobal.activities;

import android.content.Intent;

import com.selvivan.henner.core.activities.AbstractSplashActivity;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.utils.LocaleUtils;
import com.selvivan.henner.uhcglobal.R;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.tagmanager.ContainerHolder;
import com.google.android.gms.tagmanager.TagManager;

import java.util.Locale;

/**
 * Splash screen activity
 */
public class SplashActivity extends AbstractSplashActivity {

    @Override
    protected Intent getNextActivityIntent() {
        return new Intent(SplashActivity.this, AuthentActivity.class);
    }

    @Override
    protected void isIgnoreDetectNetwork() {
        super.isIgnoreDetectNetwork();
    }

    @Override
    protected PendingResult<ContainerHolder> initPendingResult(TagManager tagManager) {
        // loadContainerPreferNonDefault prefers a saved or network container and falls back to the
        // bundled raw resource when none is available.
        return tagManager.loadContainerPreferNonDefault("GTM-XXXXXXX", R.raw.gtm_wwl2w8p);
    }

    @Override
    protected void handleLanguagePreference() {
        AppPreferences.init(this, null);
        // Preferences are initialised before the write, and the device language is captured here,
        // before the locale is forced to US at the end of the method.
        AppPreferences.setStoredDefaultLanguage(Locale.getDefault().getLanguage());

        // The app language is set from the English language key string, and the page count from the
        // client ID integer, exactly as these resource values are.
        SessionManager.getInstance().setAppLanguage(getString(R.string.language_key_english));
        SessionManager.getInstance().setPageCount(getResources().getInteger(R.integer.henner_client_id));

        // Runs last, so the language stored above is still the device's own rather than English.
        LocaleUtils.updateLocale(getApplicationContext(), Locale.US);
    }
}
