/*
 * Module body that registers two singleton bindings, both under the GOOGLE_WEB_API tag. The
 * WebServiceConfiguration is created by ConfigurationProviderBinding. The Retrofit is created by
 * RetrofitBinding from that same tagged configuration. GoogleNetKodeinKt wraps INSTANCE in a
 * Kodein.Module.
 */
package com.selvivan.henner.core.network;

import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.bindings.Binding;
import com.github.salomonbrys.kodein.TypeToken;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class GoogleNetKodeinConfig extends Lambda implements Function1 {
    public static final GoogleNetKodeinConfig INSTANCE = new GoogleNetKodeinConfig();

    public final void invoke(Kodein.Builder $receiver) {
        // A null flag leaves override behaviour to Kodein's default for each Bind call.
        Boolean overrides = (Boolean) null;
        Kodein.Builder.TypeBinder configBinder = $receiver.Bind((TypeToken) new ConfigurationTypeRefBind(), "GOOGLE_WEB_API", overrides);
        Function1 configCreator = ConfigurationProviderBinding.INSTANCE;
        configBinder.with((Binding) new com.github.salomonbrys.kodein.bindings.SingletonBinding<>((TypeToken) new ConfigurationProviderTypeRef(), configCreator));
        Kodein.Builder.TypeBinder retrofitBinder = $receiver.Bind((TypeToken) new RetrofitTypeRef(), "GOOGLE_WEB_API", overrides);
        Function1 retrofitCreator = RetrofitBinding.INSTANCE;
        retrofitBinder.with((Binding) new com.github.salomonbrys.kodein.bindings.SingletonBinding<>((TypeToken) new RetrofitSingletonTypeRef(), retrofitCreator));
    }

    GoogleNetKodeinConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Generic entry point Kodein calls with the builder; it delegates to the typed invoke and
        // returns Unit.
        invoke((Kodein.Builder) o);
        return Unit.INSTANCE;
    }
}
