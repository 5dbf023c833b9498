/*
 * Kodein module body that AbstractKotlinActivity supplies as its overriding module. It is a shared
 * one-argument lambda whose invoke casts its argument to a builder and applies configureBuilder.
 */
package com.selvivan.henner.core.activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.selvivan.henner.core.R;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.TypeToken;

// Binds the fragment container view id as the "FRAGMENT_CONTAINER_ID" constant.
final class FragmentContainerModule extends Lambda implements Function1 {
    /**
     * Created once in the static block and reused by every activity.
     */
    public static final FragmentContainerModule INSTANCE;

    /**
     * A non-builder argument fails the cast with ClassCastException.
     */
    public Object invoke(Object builder) {
        configureBuilder((Kodein.Builder) builder);
        return Unit.INSTANCE;
    }

    public final void configureBuilder(Kodein.Builder builder) {
        // A null builder throws before any binding is added.
        Intrinsics.checkParameterIsNotNull((Object)builder, "$receiver");
        final Kodein.Builder.ConstantBinder binder = builder.constant("FRAGMENT_CONTAINER_ID", null);
        final int fragment = R.id.fragment;
        // The Integer token makes lookups of that tag by Integer type match; the id is boxed.
        binder.With((TypeToken) new FragmentContainerIdTypeRef(), (Object)fragment);
    }

    FragmentContainerModule() {
        // Declares an arity of one for the lambda.
        super(1);
    }

    static {
        INSTANCE = new FragmentContainerModule();
    }
}
