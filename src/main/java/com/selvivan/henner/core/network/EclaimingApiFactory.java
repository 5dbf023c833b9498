package com.selvivan.henner.core.network;

import com.github.salomonbrys.kodein.aa;
import com.github.salomonbrys.kodein.y;

import retrofit2.Retrofit;

/**
 * Creates the EclaimingApi client from the Retrofit bound under "HENNER_NET_API".
 */
final class EclaimingApiFactory extends a.e.b.k implements a.e.a.b_2<com.github.salomonbrys.kodein.a.k, EclaimingApi> {

    public static final EclaimingApiFactory INSTANCE = new EclaimingApiFactory();

    @Override
    public final EclaimingApi a(com.github.salomonbrys.kodein.a.k $receiver) {
        a.e.b.j.b($receiver, "$receiver");
        return (EclaimingApi) ((Retrofit) ((com.github.salomonbrys.kodein.m) $receiver).g().c((aa)new RetrofitTypeRef(), (Object)"HENNER_NET_API")).create(EclaimingApi.class);
    }

    EclaimingApiFactory() {
        super(1);
    }

    public static final class RetrofitTypeRef extends y<Retrofit> {

    }
}
