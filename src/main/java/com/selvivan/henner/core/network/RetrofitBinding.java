/*
 * Kodein singleton creator for the tagged Retrofit. It resolves the WebServiceConfiguration bound
 * under GOOGLE_WEB_API and passes it to WebServiceConfigurationFactory.create with a null second
 * argument.
 */
package com.selvivan.henner.core.network;

import com.selvivan.henner.core.platform.WebServiceConfiguration;
import com.selvivan.henner.core.platform.WebServiceConfigurationFactory;
import com.github.salomonbrys.kodein.TypeToken;
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein;
import com.github.salomonbrys.kodein.KodeinAwareBase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import retrofit2.Retrofit;

final class RetrofitBinding extends Lambda<Retrofit> implements Function1<NoArgBindingKodein, Retrofit> {
    public static final RetrofitBinding INSTANCE = new RetrofitBinding();

    @Override
    public final Retrofit invoke(NoArgBindingKodein $receiver) {
        // If the configuration singleton does not exist yet, resolving it runs
        // ConfigurationProviderBinding first, so the Retrofit always uses that shared
        // configuration.
        return WebServiceConfigurationFactory.INSTANCE.create((WebServiceConfiguration) ((KodeinAwareBase) $receiver)
                .getKodein().Instance((TypeToken) new ConfigurationTypeRef(), "GOOGLE_WEB_API"), null);
    }

    RetrofitBinding() {
        super(1);
    }
}
