/*
 * Holds the SessionManager passed at construction in a final field, so each provider stays bound
 * to that one session manager.
 */
package com.selvivan.henner.core.setting;

import com.selvivan.henner.core.models.SessionManager;

/**
 * The member's settings, read from the session.
 */
public final class AppSettingsProvider {

    private final SessionManager sessionManager;

    public AppSettingsProvider(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }
}
