/*
 * Implements the provider with the Application's string resources, read at each call rather than
 * at construction, so each text follows the resources in force when it is asked for.
 */
package com.selvivan.henner.core.platform;

import android.app.Application;

import com.selvivan.henner.core.R;

/**
 * Reads the error texts from the app's string resources.
 */
public final class ErrorMessagesProviderImpl implements ErrorMessagesProvider {

    private final Application application;

    public ErrorMessagesProviderImpl(final Application application) {
        this.application = application;
    }

    @Override
    public String getUnavailableServiceMessage() {
        return application.getString(R.string.error_unavailable_service);
    }

    @Override
    public String getUnknownErrorMessage() {
        return application.getString(R.string.unknown_error);
    }
}
