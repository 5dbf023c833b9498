/*
 * Creates the UI Kodein module once from UiKodeinBindings and returns that same instance on each
 * call.
 */
package com.selvivan.henner.core.ui;

import com.github.salomonbrys.kodein.Kodein;

public final class UiKodeinModuleKt {
    private static final Kodein.Module uiKodeinModule = new Kodein.Module(false, UiKodeinBindings.INSTANCE);

    public static final Kodein.Module getUiKodeinModule() {
        return uiKodeinModule;
    }
}
