package com.selvivan.henner.core.network;

import com.github.salomonbrys.kodein.y;

import retrofit2.Retrofit;

/**
 * Binding key for the Retrofit, used together with its tag.
 */
public final class BindRetrofitTypeRef extends y<Retrofit> {

}
