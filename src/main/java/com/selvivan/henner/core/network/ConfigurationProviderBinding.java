/*
 * Kodein singleton creator that builds a GoogleWebServiceConfigurationProvider from the
 * Application it resolves from the container. GoogleNetKodeinConfig registers INSTANCE as the
 * creator of the configuration bound under the GOOGLE_WEB_API tag.
 */
package com.selvivan.henner.core.network;

import android.app.Application;

import com.selvivan.henner.core.platform.GoogleWebServiceConfigurationProvider;
import com.github.salomonbrys.kodein.KodeinAwareBase;
import com.github.salomonbrys.kodein.TypesKt;
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ConfigurationProviderBinding extends Lambda<GoogleWebServiceConfigurationProvider> implements Function1<NoArgBindingKodein, GoogleWebServiceConfigurationProvider> {
    public static final ConfigurationProviderBinding INSTANCE = new ConfigurationProviderBinding();

    @Override
    public final GoogleWebServiceConfigurationProvider invoke(NoArgBindingKodein $receiver) {
        // The Application is looked up without a tag, so an untagged Application binding must
        // exist in the same Kodein when this runs.
        return new GoogleWebServiceConfigurationProvider(((KodeinAwareBase) $receiver).getKodein().Instance(TypesKt.TT(Application.class), null));
    }

    ConfigurationProviderBinding() {
        super(1);
    }
}
