/*
 * Kodein provider for UserApi: it takes the Retrofit instance tagged HENNER_NET_API from the
 * receiver's container and returns Retrofit's generated implementation of the interface.
 */
package com.selvivan.henner.core.network;

import com.github.salomonbrys.kodein.TypeToken;
import com.github.salomonbrys.kodein.TypeReference;

import retrofit2.Retrofit;

final class UserApiFactory extends kotlin.jvm.internal.Lambda<UserApi> implements kotlin.jvm.functions.Function1<com.github.salomonbrys.kodein.bindings.NoArgBindingKodein, UserApi> {

    public static final UserApiFactory INSTANCE = new UserApiFactory();

    UserApiFactory() {
        // Arity 1 for the single receiver argument.
        super(1);
    }

    @Override
    public final UserApi invoke(com.github.salomonbrys.kodein.bindings.NoArgBindingKodein $receiver) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // The tag must match the Retrofit binding's tag.
        return (UserApi) ((Retrofit) ((com.github.salomonbrys.kodein.KodeinAwareBase) $receiver).getKodein().Instance((TypeToken)new RetrofitTypeRef(), (Object)"HENNER_NET_API")).create(UserApi.class);
    }

    public static final class RetrofitTypeRef extends TypeReference<Retrofit> {

    }
}
