/*
 * Retrofit type token naming the created type of the tagged singleton.
 */
package com.selvivan.henner.core.network;

import com.github.salomonbrys.kodein.TypeReference;

import retrofit2.Retrofit;

public final class RetrofitSingletonTypeRef extends TypeReference<Retrofit> {
}
