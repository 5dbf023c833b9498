/*
 * Captures HennerWebServiceConfigurationProvider as the created type of the configuration
 * singleton binding.
 */
package com.selvivan.henner.core.network;

import com.selvivan.henner.core.platform.HennerWebServiceConfigurationProvider;
import com.github.salomonbrys.kodein.TypeReference;

public final class WebServiceConfigProviderTypeRef extends TypeReference<HennerWebServiceConfigurationProvider> {

}
