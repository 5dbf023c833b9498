/*
 * Creator for the eager AppStateManager singleton. It takes nothing from the container and builds
 * a manager with no dependencies.
 */
package com.selvivan.henner.core.appstate;

import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AppStateManagerFactory extends Lambda<AppStateManager> implements Function1<NoArgBindingKodein, AppStateManager> {
    public static final AppStateManagerFactory INSTANCE = new AppStateManagerFactory();

    @Override
    public final AppStateManager invoke(NoArgBindingKodein kodein) {
        return new AppStateManager();
    }

    AppStateManagerFactory() {
        super(1);
    }
}
