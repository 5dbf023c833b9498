package com.selvivan.henner.core.network;

import android.content.Context;

import com.selvivan.henner.core.platform.HennerWebServiceConfigurationProvider;
import com.github.salomonbrys.kodein.aa;
import com.github.salomonbrys.kodein.y;

import android.app.Application;

/**
 * Builds the web service configuration provider from the application Context.
 */
final class WebServiceConfigProviderFactory extends a.e.b.k implements a.e.a.b_2<com.github.salomonbrys.kodein.a.k, HennerWebServiceConfigurationProvider> {

    public static final WebServiceConfigProviderFactory INSTANCE = new WebServiceConfigProviderFactory();

    WebServiceConfigProviderFactory() {
        super(1);
    }

    @Override
    public final HennerWebServiceConfigurationProvider a(com.github.salomonbrys.kodein.a.k $receiver) {
        a.e.b.j.b($receiver, "$receiver");
        return new HennerWebServiceConfigurationProvider((Context) ((com.github.salomonbrys.kodein.m)$receiver).g().c((aa)new ApplicationTypeRef(), (Object)null), true);
    }

    /**
     * Keys the Application lookup that supplies the Context.
     */
    public static final class ApplicationTypeRef extends y<Application> {

    }
}
