/*
 * Type token RetrofitBinding uses to resolve the tagged WebServiceConfiguration.
 */
package com.selvivan.henner.core.network;

import com.selvivan.henner.core.platform.WebServiceConfiguration;
import com.github.salomonbrys.kodein.TypeReference;

public final class ConfigurationTypeRef extends TypeReference<WebServiceConfiguration> {
}
