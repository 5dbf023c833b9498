package com.selvivan.henner.core.network;

import com.selvivan.henner.core.platform.GoogleWebServiceConfigurationProvider;
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ConfigurationProviderBinding extends Lambda implements Function1<NoArgBindingKodein, GoogleWebServiceConfigurationProvider> {
    public static final ConfigurationProviderBinding INSTANCE = new ConfigurationProviderBinding();

    @Override
    public final GoogleWebServiceConfigurationProvider invoke(NoArgBindingKodein $receiver) {
        return new GoogleWebServiceConfigurationProvider();
    }

    ConfigurationProviderBinding() {
        super(1);
    }
}
