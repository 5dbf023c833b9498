/*
 * Sets up the application after the base class onCreate. It registers RxPaparazzo with a
 * FileProvider authority and path, then starts Fabric with Crashlytics.
 */
package com.selvivan.henner.uhcglobal.activities;

import com.crashlytics.android.Crashlytics;
import com.selvivan.henner.core.activities.BaseApplication;
import com.selvivan.henner.uhcglobal.AppKodeinModuleKt;
import com.github.salomonbrys.kodein.Kodein;
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo;

import io.fabric.sdk.android.Fabric;

/**
 * Application class of the app
 */
public class MyUhcgApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        //configure rx_paparazzo library
        RxPaparazzo.register(this)
                .withFileProviderAuthority(this.getPackageName() + ".provider")
                .withFileProviderPath("attachments");

        Fabric.with(this, new Crashlytics());
    }

    @Override
    protected Kodein.Module provideOverridenKodeinModule() {
        // Hands the app's own Kodein module to the base class through this override.
        return AppKodeinModuleKt.getAppKodeinModule();
    }

}
