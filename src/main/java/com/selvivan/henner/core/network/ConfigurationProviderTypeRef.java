/*
 * Kodein type token naming GoogleWebServiceConfigurationProvider as the created type of the
 * configuration singleton.
 */
package com.selvivan.henner.core.network;

import com.selvivan.henner.core.platform.GoogleWebServiceConfigurationProvider;
import com.github.salomonbrys.kodein.TypeReference;

public final class ConfigurationProviderTypeRef extends TypeReference<GoogleWebServiceConfigurationProvider> {
}
