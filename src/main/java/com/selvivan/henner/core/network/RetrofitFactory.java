/*
 * Builds the shared Retrofit instance by resolving the WebServiceConfiguration tagged
 * HENNER_NET_API and an untagged InMemoryCookieJar from the same Kodein container, then handing
 * both to WebServiceConfigurationFactory.create.
 */
package com.selvivan.henner.core.network;

import com.selvivan.henner.core.platform.WebServiceConfiguration;
import com.selvivan.henner.core.platform.WebServiceConfigurationFactory;
import com.github.salomonbrys.kodein.TypeToken;
import com.github.salomonbrys.kodein.TypeReference;

final class RetrofitFactory extends kotlin.jvm.internal.Lambda<retrofit2.Retrofit> implements kotlin.jvm.functions.Function1<com.github.salomonbrys.kodein.bindings.NoArgBindingKodein, retrofit2.Retrofit> {

    public static final RetrofitFactory INSTANCE = new RetrofitFactory();

    @Override
    public final retrofit2.Retrofit invoke(com.github.salomonbrys.kodein.bindings.NoArgBindingKodein $receiver) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // Cast once so both lookups go to the same container.
        com.github.salomonbrys.kodein.KodeinAwareBase kodeinAware = (com.github.salomonbrys.kodein.KodeinAwareBase) $receiver;
        // Both dependencies are resolved on each call, and the singleton binding limits calls to
        // the first Retrofit request; the configuration lookup needs the tag, while the cookie jar
        // uses none.
        return WebServiceConfigurationFactory.INSTANCE.create((WebServiceConfiguration) kodeinAware.getKodein().Instance((TypeToken)new RetrofitTypeRef(), (Object)"HENNER_NET_API"), (InMemoryCookieJar) kodeinAware.getKodein().Instance((TypeToken)new RetrofitConfigTypeRef(), (Object)null));
    }

    RetrofitFactory() {
        // Arity 1 for the single receiver.
        super(1);
    }

    /**
     * Key for the WebServiceConfiguration lookup.
     */
    public static final class RetrofitTypeRef extends TypeReference<WebServiceConfiguration> {

    }

    /**
     * Key for the InMemoryCookieJar lookup.
     */
    public static final class RetrofitConfigTypeRef extends TypeReference<InMemoryCookieJar> {

    }
}
