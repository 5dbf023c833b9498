/*
 * Kodein module body that registers nothing, so importing it into a container adds no bindings and
 * changes none.
 */
package com.selvivan.henner.core.activities;

import com.github.salomonbrys.kodein.Kodein;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EmptyKodeinModuleBuilder extends Lambda implements Function1 {
    /**
     * One shared instance is enough because the lambda holds no state.
     */
    public static final EmptyKodeinModuleBuilder INSTANCE = new EmptyKodeinModuleBuilder();

    @Override
    public Object invoke(Object o) {
        invoke((Kodein.Builder) o);
        return Unit.INSTANCE;
    }

    EmptyKodeinModuleBuilder() {
        super(1);
    }

    public final void invoke(Kodein.Builder builder) {
    }
}
