/*
 * Holds the app-state Kodein module, created once when the class loads, from AppStateBindings.
 */
package com.selvivan.henner.core.appstate;

import com.github.salomonbrys.kodein.Kodein;

import kotlin.jvm.functions.Function1;

public final class AppStateKt {
    private static final Kodein.Module appStateKodeinModule = new Kodein.Module(false,
            (Function1) AppStateBindings.INSTANCE);

    /**
     * Every call returns the same module instance.
     */
    public static final Kodein.Module getAppStateKodeinModule() {
        return appStateKodeinModule;
    }
}
