/*
 * Kodein provider for the DocumentAPI client: it resolves the Retrofit instance tagged
 * HENNER_NET_API from the receiver's container and asks Retrofit to create an implementation of
 * the DocumentAPI interface.
 */
package com.selvivan.henner.core.network;

import com.selvivan.henner.core.network.documents.DocumentAPI;
import com.github.salomonbrys.kodein.TypeToken;
import com.github.salomonbrys.kodein.TypeReference;

import retrofit2.Retrofit;

final class DocumentApiFactory extends kotlin.jvm.internal.Lambda<DocumentAPI> implements kotlin.jvm.functions.Function1<com.github.salomonbrys.kodein.bindings.NoArgBindingKodein, DocumentAPI> {

    public static final DocumentApiFactory INSTANCE = new DocumentApiFactory();

    /**
     * Arity 1 for the single receiver argument.
     */
    DocumentApiFactory() {
        super(1);
    }

    @Override
    public final DocumentAPI invoke(com.github.salomonbrys.kodein.bindings.NoArgBindingKodein $receiver) {
        // A null receiver is rejected with an exception before any lookup.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // Same tag as the Retrofit binding, so every API client shares one Retrofit.
        return (DocumentAPI) ((Retrofit) ((com.github.salomonbrys.kodein.KodeinAwareBase) $receiver).getKodein().Instance((TypeToken)new RetrofitTypeRef(), (Object)"HENNER_NET_API")).create(DocumentAPI.class);
    }

    public static final class RetrofitTypeRef extends TypeReference<Retrofit> {

    }
}
