/*
 * Kodein module body for app state. It binds SessionStateController as an activity-scoped
 * singleton built by SessionStateFactory. It binds AppStateManager as an eager singleton built by
 * AppStateManagerFactory. Being eager, the manager is created when the container is built rather
 * than on first lookup. That one manager is then what every session-state controller receives.
 */
package com.selvivan.henner.core.appstate;

import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.bindings.EagerSingletonBinding;
import com.github.salomonbrys.kodein.TypeToken;
import com.github.salomonbrys.kodein.android.androidActivityScope;
import com.github.salomonbrys.kodein.bindings.AutoScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class AppStateBindings extends Lambda implements Function1 {
    public static final AppStateBindings INSTANCE = new AppStateBindings();

    // Session state is scoped to the activity, the app state manager is an eager singleton
    public final void invoke(Kodein.Builder builder) {
        // One null flag is shared by both bindings, so neither makes an explicit override choice.
        Boolean overrides = (Boolean) null;
        Kodein.Builder.TypeBinder sessionStateBinder = builder.Bind((TypeToken) new SessionStateBindingTypeRef(), null, overrides);
        // The activity scope keeps one controller per activity, created on that activity's first
        // request.
        AutoScope activityScope = (AutoScope) androidActivityScope.INSTANCE;
        Function2 sessionStateCreator = (Function2) SessionStateFactory.INSTANCE;
        sessionStateBinder.with((com.github.salomonbrys.kodein.bindings.Binding) new com.github.salomonbrys.kodein.bindings.AutoScopedSingletonBinding<>((TypeToken) new SessionStateTypeRef(), activityScope, sessionStateCreator));
        Kodein.Builder.TypeBinder appStateManagerBinder = builder.Bind((TypeToken) new AppStateManagerBindingTypeRef(), null, overrides);
        Function1 appStateManagerCreator = (Function1) AppStateManagerFactory.INSTANCE;
        // The eager binding is given the builder so it can create the manager as soon as the
        // container is built.
        appStateManagerBinder.with((com.github.salomonbrys.kodein.bindings.Binding) new EagerSingletonBinding<>(builder, (TypeToken) new AppStateManagerEagerTypeRef(), appStateManagerCreator));
    }

    AppStateBindings() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Kodein.Builder) o);
        return Unit.INSTANCE;
    }
}
