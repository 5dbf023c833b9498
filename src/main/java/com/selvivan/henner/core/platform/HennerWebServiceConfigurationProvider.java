/*
 * Builds the Retrofit base URL once, at construction, from two string resources, in one of two
 * forms depending on whether the service paths include the API path.
 */
package com.selvivan.henner.core.platform;

import android.content.Context;

import com.selvivan.henner.core.R;

/**
 * Configuration of the insurer's web services, read from the resource values
 * {@code hennernet_base_url} and {@code hennernet_api_path}.
 */
public class HennerWebServiceConfigurationProvider implements WebServiceConfiguration {

    private final String baseUrl;

    /**
     * @param context     any context of the application
     * @param withApiPath true when the service paths are relative to the API path (the Rx
     *                    services), false when they carry it themselves as {@code {apiPath}/...}
     */
    public HennerWebServiceConfigurationProvider(final Context context, final boolean withApiPath) {
        final String base = withTrailingSlash(context.getString(R.string.hennernet_base_url));
        // With base "b" and path "api", true gives "b/api/" and false gives "b/"; an empty API
        // path gives just "b/".
        this.baseUrl = withApiPath ? base + withTrailingSlash(context.getString(R.string.hennernet_api_path)) : base;
    }

    @Override
    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Retrofit wants a base URL that ends with '/'; an empty value stays empty.
     */
    static String withTrailingSlash(final String url) {
        // An empty value stays "" rather than becoming "/".
        return url.isEmpty() || url.endsWith("/") ? url : url + "/";
    }
}
