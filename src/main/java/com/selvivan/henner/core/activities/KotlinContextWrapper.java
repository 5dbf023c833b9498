/*
 * Produces a context whose resources use a chosen locale. wrap sets the locale on the base
 * context's resource configuration. On Android N and later, it also installs that locale as the
 * default locale list. It then returns a plain wrapper around a configuration context built from
 * that configuration.
 */
package com.selvivan.henner.core.activities;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class KotlinContextWrapper extends ContextWrapper {
    private final Context baseContext;

    public KotlinContextWrapper(Context base) {
        super(base);
        baseContext = base;
    }

    // Returns a context whose resources use the given locale
    public final ContextWrapper wrap(Locale newLocale) {
        Resources res = baseContext.getResources();
        Configuration configuration = res.getConfiguration();
        configuration.setLocale(newLocale);

        // LocaleList exists only from API 24; older versions rely on setLocale alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(newLocale);
            // This changes the process-wide default locale list, not only this context.
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
        }

        // The returned object wraps the new configuration context, not this KotlinContextWrapper.
        return new ContextWrapper(baseContext.createConfigurationContext(configuration));
    }
}
