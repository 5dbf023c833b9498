package com.selvivan.henner.core.network;

import com.github.salomonbrys.kodein.aa;
import com.github.salomonbrys.kodein.y;

import retrofit2.Retrofit;

/**
 * Creates the ReimbursementApi client from the tagged Retrofit.
 */
final class ReimbursementApiFactory extends a.e.b.k implements a.e.a.b_2<com.github.salomonbrys.kodein.a.k, ReimbursementApi> {

    public static final ReimbursementApiFactory INSTANCE = new ReimbursementApiFactory();

    ReimbursementApiFactory() {
        super(1);
    }

    @Override
    public final ReimbursementApi a(com.github.salomonbrys.kodein.a.k $receiver) {
        a.e.b.j.b($receiver, "$receiver");
        return (ReimbursementApi) ((Retrofit) ((com.github.salomonbrys.kodein.m) $receiver).g().c((aa)new RetrofitTypeRef(), (Object)"HENNER_NET_API")).create(ReimbursementApi.class);
    }

    public static final class RetrofitTypeRef extends y<Retrofit> {

    }
}
