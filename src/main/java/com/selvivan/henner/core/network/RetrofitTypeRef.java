/*
 * Retrofit type token used as the bound key under GOOGLE_WEB_API.
 */
package com.selvivan.henner.core.network;

import com.github.salomonbrys.kodein.TypeReference;

import retrofit2.Retrofit;

public final class RetrofitTypeRef extends TypeReference<Retrofit> {
}
