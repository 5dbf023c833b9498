/*
 * Keeps the settings of one back end and builds a Retrofit from them. A subclass constructor
 * passes the base URL and paths, either directly or as resource names under a prefix; initRetrofit
 * must then run before retrofit is used, and subclasses override it to create their services after
 * calling super. Services put the API path before their own paths.
 */
package com.selvivan.henner.core.network;

import android.content.Context;
import android.util.Log;

import com.selvivan.henner.core.platform.WebServiceConfiguration;
import com.selvivan.henner.core.platform.WebServiceConfigurationFactory;
import com.selvivan.henner.core.utils.ResourceUtils;

import retrofit2.Retrofit;

/**
 * Base of the singleton API clients: the base URL and API paths of one back end, and the Retrofit
 * built on them, which shares the application's cookie jar ({@link NetworkHolder}).
 */
public abstract class NetworkConfig {

    private final Context context;
    private final String baseUrl;
    private final String apiPath;
    private final String publicApiPath;

    protected Retrofit retrofit;

    /**
     * Reads the string resources {@code <prefix>base_url}, {@code <prefix>api_path} and
     * {@code <prefix>public_api_path}.
     */
    protected NetworkConfig(final Context context, final String resourcePrefix) {
        // With prefix "x_" the resources read are x_base_url, x_api_path and x_public_api_path.
        this(context, ResourceUtils.getStringResource(context, resourcePrefix + "base_url"),
                ResourceUtils.getStringResource(context, resourcePrefix + "api_path"),
                ResourceUtils.getStringResource(context, resourcePrefix + "public_api_path"));
    }

    /**
     * @param apiPath       the path that the services put before theirs ({@code {apiPath}/...})
     * @param publicApiPath the same for the public (pre-login) services
     */
    protected NetworkConfig(final Context context, final String baseUrl, final String apiPath, final String publicApiPath) {
        // The application context is stored when there is one, so a long-lived client does not
        // keep an activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Retrofit needs a base ending in '/': "h/api" becomes "h/api/", and an empty value
        // becomes "/".
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        // The paths are stored as given, with no slash added.
        this.apiPath = apiPath;
        this.publicApiPath = publicApiPath;
    }

    /**
     * Builds {@link #retrofit}; subclasses create their services from it.
     */
    void initRetrofit(final Context context, final String serviceName) {
        // The service name serves only as the log tag.
        Log.d(serviceName, "Base URL " + baseUrl);
        // Every client built here gets the same NetworkHolder cookie jar.
        retrofit = WebServiceConfigurationFactory.INSTANCE.create(new WebServiceConfiguration() {
            @Override
            public String getBaseUrl() {
                return baseUrl;
            }
        }, NetworkHolder.getInstance().getCookieJar());
    }

    public Context getContext() {
        return context;
    }

    public String getApiPath() {
        return apiPath;
    }

    public String getPublicApiPath() {
        return publicApiPath;
    }
}
