/*
 * Forwards each screen and event to the static Analytics calls, passing the Application it was
 * built with as their context; it keeps no other state and adds no fields of its own.
 */
package com.selvivan.henner.core.analytics;

import android.app.Application;

/**
 * The app's {@link AuthHelper}: every screen and event goes through {@link Analytics}.
 */
public final class AppTagManager implements AuthHelper {

    /**
     * Stored once and passed to every Analytics call; an Application context lives as long as the
     * process, so no screen is kept alive by it.
     */
    private final Application application;

    public AppTagManager(Application application) {
        this.application = application;
    }

    @Override
    public void trackScreen(String screenName) {
        Analytics.trackScreen(application, screenName);
    }

    @Override
    public void trackEvent(String category, String action, String label) {
        Analytics.trackEvent(application, category, action, label);
    }
}
