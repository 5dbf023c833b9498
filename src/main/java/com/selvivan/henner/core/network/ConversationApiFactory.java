/*
 * Kodein provider that builds the ConversationApi client by taking the Retrofit instance tagged
 * HENNER_NET_API from the container and letting Retrofit generate an implementation of the
 * interface.
 */
package com.selvivan.henner.core.network;

import com.github.salomonbrys.kodein.TypeToken;
import com.github.salomonbrys.kodein.TypeReference;

import retrofit2.Retrofit;

final class ConversationApiFactory extends kotlin.jvm.internal.Lambda<ConversationApi> implements kotlin.jvm.functions.Function1<com.github.salomonbrys.kodein.bindings.NoArgBindingKodein, ConversationApi> {

    public static final ConversationApiFactory INSTANCE = new ConversationApiFactory();

    @Override
    public final ConversationApi invoke(com.github.salomonbrys.kodein.bindings.NoArgBindingKodein $receiver) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // The tag must match the Retrofit binding's tag, or Kodein cannot resolve the Retrofit
        // instance; create runs once per singleton, not per call site.
        return (ConversationApi) ((Retrofit) ((com.github.salomonbrys.kodein.KodeinAwareBase) $receiver).getKodein().Instance((TypeToken)new RetrofitTypeRef(), (Object)"HENNER_NET_API")).create(ConversationApi.class);
    }

    ConversationApiFactory() {
        // Arity 1 matches invoke's single receiver argument.
        super(1);
    }

    public static final class RetrofitTypeRef extends TypeReference<Retrofit> {

    }
}
