/*
 * Holds the network Kodein module, built once at class load, whose bindings come from
 * NetworkBindingsConfig.
 */
package com.selvivan.henner.core.network;

public final class HennerNetKodeinKt {

    /**
     * false disables silent overrides within this module.
     */
    private static final com.github.salomonbrys.kodein.Kodein.Module hennerNetKodeinModule = new com.github.salomonbrys.kodein.Kodein.Module(false, NetworkBindingsConfig.INSTANCE);

    public static final com.github.salomonbrys.kodein.Kodein.Module getHennerNetKodeinModule() {
        return hennerNetKodeinModule;
    }
}
