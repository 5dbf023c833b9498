package com.selvivan.henner.core.network;

import com.github.salomonbrys.kodein.y;

import retrofit2.Retrofit;

/**
 * Result type of the Retrofit built by RetrofitFactory.
 */
public final class SingletonRetrofitTypeRef extends y<Retrofit> {

}
