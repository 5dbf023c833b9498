/*
 * Captures the Retrofit type as the Kodein key for Retrofit's binding.
 */
package com.selvivan.henner.core.network;

import com.github.salomonbrys.kodein.TypeReference;

import retrofit2.Retrofit;

public final class BindRetrofitTypeRef extends TypeReference<Retrofit> {

}
