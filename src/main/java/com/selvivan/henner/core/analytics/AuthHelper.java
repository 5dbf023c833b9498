/*
 * The dashboard and reimbursement tag managers send everything they track through these two calls.
 */
package com.selvivan.henner.core.analytics;

/**
 * Pushes screens and events to the analytics data layer.
 */
public interface AuthHelper {

    void trackScreen(String screenName);

    void trackEvent(String category, String action, String label);
}
