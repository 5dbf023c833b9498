package com.selvivan.henner.core.network;

import com.github.salomonbrys.kodein.Kodein;

public final class GoogleNetKodeinKt {
    // Binds the Google web service configuration and its Retrofit instance under the "GOOGLE_WEB_API" tag
    private static final Kodein.Module googleNetKodeinModule = new Kodein.Module(false,
            GoogleNetKodeinConfig.INSTANCE);

    /**
     * Always returns the one module built when the class loads, so every caller shares the same
     * instance.
     */
    public static final Kodein.Module getGoogleNetKodeinModule() {
        return googleNetKodeinModule;
    }
}
