/*
 * Builds a new Retrofit instance on each call from a base URL and an optional cookie jar. Each
 * instance gets a fresh OkHttp client, the LoganSquare JSON converter and an RxJava2 call adapter.
 * The singleton INSTANCE holds no state, so any caller may share it.
 */
package com.selvivan.henner.core.platform;

import com.github.aurae.retrofit2.LoganSquareConverterFactory;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.schedulers.Schedulers;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Builds the Retrofit clients of both stacks: LoganSquare JSON, retrofit2.Call and RxJava2
 * (Observable / Single of Result, run on the io scheduler) return types.
 */
public final class WebServiceConfigurationFactory {

    public static final WebServiceConfigurationFactory INSTANCE = new WebServiceConfigurationFactory();

    private WebServiceConfigurationFactory() {
    }

    /**
     * @param configuration where the services live
     * @param cookieJar     the jar that keeps the session cookies, or null for none
     */
    public Retrofit create(final WebServiceConfiguration configuration, final CookieJar cookieJar) {
        final OkHttpClient.Builder client = new OkHttpClient.Builder();
        // Without a jar, OkHttp keeps its default cookie handling, which stores no cookies, so
        // session cookies do not carry over between calls.
        if (cookieJar != null) {
            client.cookieJar(cookieJar);
        }
        return new Retrofit.Builder()
                .baseUrl(configuration.getBaseUrl())
                .client(client.build())
                .addConverterFactory(LoganSquareConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }
}
