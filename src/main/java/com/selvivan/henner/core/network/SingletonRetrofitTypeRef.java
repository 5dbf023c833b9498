/*
 * Captures Retrofit as the created type of its singleton binding.
 */
package com.selvivan.henner.core.network;

import com.github.salomonbrys.kodein.TypeReference;

import retrofit2.Retrofit;

public final class SingletonRetrofitTypeRef extends TypeReference<Retrofit> {

}
