/*
 * Supplies a Retrofit base URL from the same resource as the insurer's client, made to end in '/'
 * unless it is empty; it is read once, in the constructor.
 */
package com.selvivan.henner.core.platform;

import android.content.Context;

import com.selvivan.henner.core.R;

/**
 * Configuration of Google's Places web API, whose services use absolute paths
 * ({@code /maps/api/place/...}) from the base URL read from {@code hennernet_base_url}.
 */
public class GoogleWebServiceConfigurationProvider implements WebServiceConfiguration {

    private final String baseUrl;

    public GoogleWebServiceConfigurationProvider(final Context context) {
        this.baseUrl = HennerWebServiceConfigurationProvider.withTrailingSlash(context.getString(R.string.hennernet_base_url));
    }

    @Override
    public String getBaseUrl() {
        return baseUrl;
    }
}
