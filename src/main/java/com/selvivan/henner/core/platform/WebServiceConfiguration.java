package com.selvivan.henner.core.platform;

/**
 * Where a web service lives: the base URL that its Retrofit client resolves the service paths
 * against.
 */
public interface WebServiceConfiguration {

    /**
     * @return the base URL, ending with '/'
     */
    String getBaseUrl();
}
