package com.selvivan.henner.core.network;

import com.selvivan.henner.core.network.documents.DocumentAPI;
import com.github.salomonbrys.kodein.aa;
import com.github.salomonbrys.kodein.y;

import retrofit2.Retrofit;

/**
 * Creates the DocumentAPI client, from the documents package, using the Retrofit bound under
 * "HENNER_NET_API".
 */
final class DocumentApiFactory extends a.e.b.k implements a.e.a.b_2<com.github.salomonbrys.kodein.a.k, DocumentAPI> {

    public static final DocumentApiFactory INSTANCE = new DocumentApiFactory();

    DocumentApiFactory() {
        super(1);
    }

    @Override
    public final DocumentAPI a(com.github.salomonbrys.kodein.a.k $receiver) {
        a.e.b.j.b($receiver, "$receiver");
        return (DocumentAPI) ((Retrofit) ((com.github.salomonbrys.kodein.m) $receiver).g().c((aa)new RetrofitTypeRef(), (Object)"HENNER_NET_API")).create(DocumentAPI.class);
    }

    public static final class RetrofitTypeRef extends y<Retrofit> {

    }
}
