package com.selvivan.henner.core.network;

import com.github.salomonbrys.kodein.aa;
import com.github.salomonbrys.kodein.y;

import retrofit2.Retrofit;

/**
 * Creates the MemberApi client from the Retrofit bound under "HENNER_NET_API".
 */
final class MemberApiFactory extends a.e.b.k implements a.e.a.b_2<com.github.salomonbrys.kodein.a.k, MemberApi> {

    public static final MemberApiFactory INSTANCE = new MemberApiFactory();

    @Override
    public final MemberApi a(com.github.salomonbrys.kodein.a.k $receiver) {
        a.e.b.j.b($receiver, "$receiver");
        return (MemberApi) ((Retrofit) ((com.github.salomonbrys.kodein.m) $receiver).g().c((aa)new RetrofitTypeRef(), (Object)"HENNER_NET_API")).create(MemberApi.class);
    }

    MemberApiFactory() {
        super(1);
    }

    public static final class RetrofitTypeRef extends y<Retrofit> {

    }
}
