package com.selvivan.henner.core.ui;

import com.github.salomonbrys.kodein.Kodein;

public final class UiKodeinModuleKt {
    // Mask 1 leaves the first constructor argument at its default value
    private static final Kodein.Module uiKodeinModule = new Kodein.Module(false, UiKodeinBindings.INSTANCE, 1, null);

    /**
     * Returns the same module instance on every call; it is built once when the class loads.
     */
    public static final Kodein.Module getUiKodeinModule() {
        return uiKodeinModule;
    }
}
