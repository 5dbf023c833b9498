package com.selvivan.henner.core.network;

import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.a.e;
import com.github.salomonbrys.kodein.aa;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Module body: binds the configuration first, then the Retrofit instance, both under the same tag.
 */
final class GoogleNetKodeinConfig extends Lambda implements Function1 {
    public static final GoogleNetKodeinConfig INSTANCE = new GoogleNetKodeinConfig();

    public final void invoke(Kodein.Builder $receiver) {
        // Passed as the override flag to both bindings.
        Boolean overrides = (Boolean) null;
        // RetrofitBinding looks the configuration up by this exact "GOOGLE_WEB_API" string, so the
        // two tags must change together.
        Kodein.Builder.c configBinder = $receiver.a((aa) new ConfigurationTypeRefBind(), "GOOGLE_WEB_API", overrides);
        Function1 configCreator = ConfigurationProviderBinding.INSTANCE;
        configBinder.a((e) new com.github.salomonbrys.kodein.a.q<>((aa) new ConfigurationProviderTypeRef(), configCreator));
        Kodein.Builder.c retrofitBinder = $receiver.a((aa) new RetrofitTypeRef(), "GOOGLE_WEB_API", overrides);
        Function1 retrofitCreator = RetrofitBinding.INSTANCE;
        retrofitBinder.a((e) new com.github.salomonbrys.kodein.a.q<>((aa) new RetrofitSingletonTypeRef(), retrofitCreator));
    }

    GoogleNetKodeinConfig() {
        super(1);
    }

    /**
     * Casts its argument, so anything other than a Kodein.Builder throws ClassCastException.
     */
    @Override
    public Object invoke(Object o) {
        invoke((Kodein.Builder) o);
        return Unit.INSTANCE;
    }
}
