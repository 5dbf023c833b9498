/*
 * Holds a Kodein module, written against Kodein's Java-visible API, that binds BeNetworkManager to
 * a singleton built from the container's Application. The singleton is created the first time it
 * is retrieved, and BeNetworkManager.getInstance keeps its own static instance as well, so every
 * container that imports this module gets the same manager.
 */
package com.selvivan.henner.core.network;

import android.app.Application;

import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.KodeinAwareBase;
import com.github.salomonbrys.kodein.TypesKt;
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein;
import com.github.salomonbrys.kodein.bindings.SingletonBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kodein module of the content back end: binds the {@link BeNetworkManager} singleton, untagged.
 */
public final class BeNetKodeinKt {

    /**
     * The false argument turns off silent overriding for this module's bindings.
     */
    private static final Kodein.Module beNetKodeinModule = new Kodein.Module(false, new Function1<Kodein.Builder, Unit>() {
        @Override
        public Unit invoke(final Kodein.Builder builder) {
            // A null tag makes this the untagged binding, and a null override flag leaves
            // overriding to the container's default rule.
            builder.Bind(TypesKt.TT(BeNetworkManager.class), null, null).with(new SingletonBinding<>(TypesKt.TT(BeNetworkManager.class),
                    new Function1<NoArgBindingKodein, BeNetworkManager>() {
                        @Override
                        public BeNetworkManager invoke(final NoArgBindingKodein kodein) {
                            // The Application is looked up untagged in the same container, so the
                            // container must also have an Application binding.
                            return BeNetworkManager.getInstance(((KodeinAwareBase) kodein).getKodein().Instance(TypesKt.TT(Application.class), null));
                        }
                    }));
            return Unit.INSTANCE;
        }
    });

    /**
     * Static access only; never instantiated.
     */
    private BeNetKodeinKt() {
    }

    public static Kodein.Module getBeNetKodeinModule() {
        return beNetKodeinModule;
    }
}
