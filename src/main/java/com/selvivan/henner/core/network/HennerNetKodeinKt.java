package com.selvivan.henner.core.network;

public final class HennerNetKodeinKt {

    /**
     * Module instance shared by every caller of the getter below; its bindings come from
     * NetworkBindingsConfig.INSTANCE.
     */
    private static final com.github.salomonbrys.kodein.k.g hennerNetKodeinModule = new com.github.salomonbrys.kodein.k.g(false, NetworkBindingsConfig.INSTANCE, 1, null);

    public static final com.github.salomonbrys.kodein.k.g getHennerNetKodeinModule() {
        return hennerNetKodeinModule;
    }
}
