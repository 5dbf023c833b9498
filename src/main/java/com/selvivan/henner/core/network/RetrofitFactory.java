package com.selvivan.henner.core.network;

import com.selvivan.henner.core.platform.WebServiceConfiguration;
import com.selvivan.henner.core.platform.WebServiceConfigurationFactory;
import com.github.salomonbrys.kodein.aa;
import com.github.salomonbrys.kodein.y;

/**
 * Builds the shared Retrofit from a configuration and a cookie jar, both taken from the container.
 */
final class RetrofitFactory extends a.e.b.k implements a.e.a.b_2<com.github.salomonbrys.kodein.a.k, retrofit2.Retrofit> {

    public static final RetrofitFactory INSTANCE = new RetrofitFactory();

    @Override
    public final retrofit2.Retrofit a(com.github.salomonbrys.kodein.a.k $receiver) {
        a.e.b.j.b($receiver, "$receiver");
        com.github.salomonbrys.kodein.m kodeinAware = (com.github.salomonbrys.kodein.m) $receiver;
        return WebServiceConfigurationFactory.INSTANCE.create((WebServiceConfiguration) kodeinAware.g().c((aa)new RetrofitTypeRef(), (Object)"HENNER_NET_API"), (InMemoryCookieJar) kodeinAware.g().c((aa)new RetrofitConfigTypeRef(), (Object)null));
    }

    RetrofitFactory() {
        super(1);
    }

    /**
     * Type reference that keys the tagged configuration lookup.
     */
    public static final class RetrofitTypeRef extends y<WebServiceConfiguration> {

    }

    /**
     * Type reference that keys the untagged cookie jar lookup.
     */
    public static final class RetrofitConfigTypeRef extends y<InMemoryCookieJar> {

    }
}
