/*
 * Type token GoogleNetKodeinConfig uses as the bound WebServiceConfiguration key.
 */
package com.selvivan.henner.core.network;

import com.selvivan.henner.core.platform.WebServiceConfiguration;
import com.github.salomonbrys.kodein.TypeReference;

public final class ConfigurationTypeRefBind extends TypeReference<WebServiceConfiguration> {
}
