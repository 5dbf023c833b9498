/*
 * Kodein provider for EclaimingApi that fetches the Retrofit instance tagged HENNER_NET_API and
 * returns the interface implementation Retrofit generates from it.
 */
package com.selvivan.henner.core.network;

import com.github.salomonbrys.kodein.TypeToken;
import com.github.salomonbrys.kodein.TypeReference;

import retrofit2.Retrofit;

final class EclaimingApiFactory extends kotlin.jvm.internal.Lambda<EclaimingApi> implements kotlin.jvm.functions.Function1<com.github.salomonbrys.kodein.bindings.NoArgBindingKodein, EclaimingApi> {

    public static final EclaimingApiFactory INSTANCE = new EclaimingApiFactory();

    @Override
    public final EclaimingApi invoke(com.github.salomonbrys.kodein.bindings.NoArgBindingKodein $receiver) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // Without the matching tag the Retrofit lookup would find no binding.
        return (EclaimingApi) ((Retrofit) ((com.github.salomonbrys.kodein.KodeinAwareBase) $receiver).getKodein().Instance((TypeToken)new RetrofitTypeRef(), (Object)"HENNER_NET_API")).create(EclaimingApi.class);
    }

    EclaimingApiFactory() {
        // Arity 1 matches invoke's one receiver argument.
        super(1);
    }

    /**
     * Key for the tagged Retrofit lookup.
     */
    public static final class RetrofitTypeRef extends TypeReference<Retrofit> {

    }
}
