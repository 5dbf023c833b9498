package com.selvivan.henner.core.network;

import com.github.salomonbrys.kodein.aa;
import com.github.salomonbrys.kodein.y;

import retrofit2.Retrofit;

/**
 * Creates the ConversationApi client from the Retrofit bound under "HENNER_NET_API".
 */
final class ConversationApiFactory extends a.e.b.k implements a.e.a.b_2<com.github.salomonbrys.kodein.a.k, ConversationApi> {

    public static final ConversationApiFactory INSTANCE = new ConversationApiFactory();

    @Override
    public final ConversationApi a(com.github.salomonbrys.kodein.a.k $receiver) {
        a.e.b.j.b($receiver, "$receiver");
        return (ConversationApi) ((Retrofit) ((com.github.salomonbrys.kodein.m) $receiver).g().c((aa)new RetrofitTypeRef(), (Object)"HENNER_NET_API")).create(ConversationApi.class);
    }

    ConversationApiFactory() {
        super(1);
    }

    public static final class RetrofitTypeRef extends y<Retrofit> {

    }
}
