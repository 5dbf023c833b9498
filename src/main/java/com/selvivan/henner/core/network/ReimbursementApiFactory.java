/*
 * Kodein provider for ReimbursementApi that resolves the Retrofit instance tagged HENNER_NET_API
 * from the receiver's container and returns the implementation Retrofit generates for the
 * interface.
 */
package com.selvivan.henner.core.network;

import com.github.salomonbrys.kodein.TypeToken;
import com.github.salomonbrys.kodein.TypeReference;

import retrofit2.Retrofit;

final class ReimbursementApiFactory extends kotlin.jvm.internal.Lambda<ReimbursementApi> implements kotlin.jvm.functions.Function1<com.github.salomonbrys.kodein.bindings.NoArgBindingKodein, ReimbursementApi> {

    public static final ReimbursementApiFactory INSTANCE = new ReimbursementApiFactory();

    ReimbursementApiFactory() {
        // Arity 1 matches invoke's one receiver argument.
        super(1);
    }

    @Override
    public final ReimbursementApi invoke(com.github.salomonbrys.kodein.bindings.NoArgBindingKodein $receiver) {
        // A null receiver throws before the lookup.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // Shares the Retrofit singleton with the other API clients through the same tag.
        return (ReimbursementApi) ((Retrofit) ((com.github.salomonbrys.kodein.KodeinAwareBase) $receiver).getKodein().Instance((TypeToken)new RetrofitTypeRef(), (Object)"HENNER_NET_API")).create(ReimbursementApi.class);
    }

    public static final class RetrofitTypeRef extends TypeReference<Retrofit> {

    }
}
