/*
 * Builds the web service configuration provider from the Application bound in the Kodein
 * container. It passes true as the provider's second constructor argument and registers the result
 * under the WebServiceConfiguration key.
 */
package com.selvivan.henner.core.network;

import android.content.Context;

import com.selvivan.henner.core.platform.HennerWebServiceConfigurationProvider;
import com.github.salomonbrys.kodein.TypeToken;
import com.github.salomonbrys.kodein.TypeReference;

import android.app.Application;

final class WebServiceConfigProviderFactory extends kotlin.jvm.internal.Lambda<HennerWebServiceConfigurationProvider> implements kotlin.jvm.functions.Function1<com.github.salomonbrys.kodein.bindings.NoArgBindingKodein, HennerWebServiceConfigurationProvider> {

    public static final WebServiceConfigProviderFactory INSTANCE = new WebServiceConfigProviderFactory();

    WebServiceConfigProviderFactory() {
        // Arity 1 matches invoke's single receiver.
        super(1);
    }

    @Override
    public final HennerWebServiceConfigurationProvider invoke(com.github.salomonbrys.kodein.bindings.NoArgBindingKodein $receiver) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // The Application is looked up untagged and passed as its Context supertype; a null
        // receiver throws first.
        return new HennerWebServiceConfigurationProvider((Context) ((com.github.salomonbrys.kodein.KodeinAwareBase)$receiver).getKodein().Instance((TypeToken)new ApplicationTypeRef(), (Object)null), true);
    }

    /**
     * Keys the lookup on Application, so a binding made only for Context would not match.
     */
    public static final class ApplicationTypeRef extends TypeReference<Application> {

    }
}
