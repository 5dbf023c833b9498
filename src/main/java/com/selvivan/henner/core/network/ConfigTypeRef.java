/*
 * Captures WebServiceConfiguration as the Kodein key under which the configuration binding is
 * registered.
 */
package com.selvivan.henner.core.network;

import com.selvivan.henner.core.platform.WebServiceConfiguration;
import com.github.salomonbrys.kodein.TypeReference;

public final class ConfigTypeRef extends TypeReference<WebServiceConfiguration> {

}
