package com.selvivan.henner.core.network;

import com.github.salomonbrys.kodein.aa;
import com.github.salomonbrys.kodein.y;

import retrofit2.Retrofit;

/**
 * Creates the UserApi client from the Retrofit bound under "HENNER_NET_API".
 */
final class UserApiFactory extends a.e.b.k implements a.e.a.b_2<com.github.salomonbrys.kodein.a.k, UserApi> {

    public static final UserApiFactory INSTANCE = new UserApiFactory();

    UserApiFactory() {
        super(1);
    }

    @Override
    public final UserApi a(com.github.salomonbrys.kodein.a.k $receiver) {
        a.e.b.j.b($receiver, "$receiver");
        return (UserApi) ((Retrofit) ((com.github.salomonbrys.kodein.m) $receiver).g().c((aa)new RetrofitTypeRef(), (Object)"HENNER_NET_API")).create(UserApi.class);
    }

    public static final class RetrofitTypeRef extends y<Retrofit> {

    }
}
