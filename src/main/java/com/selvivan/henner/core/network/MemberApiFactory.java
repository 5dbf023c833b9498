/*
 * Kodein provider for MemberApi: it looks up the Retrofit instance tagged HENNER_NET_API in the
 * receiver's container and returns Retrofit's generated implementation of the interface.
 */
package com.selvivan.henner.core.network;

import com.github.salomonbrys.kodein.TypeToken;
import com.github.salomonbrys.kodein.TypeReference;

import retrofit2.Retrofit;

final class MemberApiFactory extends kotlin.jvm.internal.Lambda<MemberApi> implements kotlin.jvm.functions.Function1<com.github.salomonbrys.kodein.bindings.NoArgBindingKodein, MemberApi> {

    public static final MemberApiFactory INSTANCE = new MemberApiFactory();

    @Override
    public final MemberApi invoke(com.github.salomonbrys.kodein.bindings.NoArgBindingKodein $receiver) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // The tag must equal the one on the Retrofit binding.
        return (MemberApi) ((Retrofit) ((com.github.salomonbrys.kodein.KodeinAwareBase) $receiver).getKodein().Instance((TypeToken)new RetrofitTypeRef(), (Object)"HENNER_NET_API")).create(MemberApi.class);
    }

    MemberApiFactory() {
        // Arity 1 for the single receiver.
        super(1);
    }

    /**
     * Key for the tagged Retrofit lookup.
     */
    public static final class RetrofitTypeRef extends TypeReference<Retrofit> {

    }
}
