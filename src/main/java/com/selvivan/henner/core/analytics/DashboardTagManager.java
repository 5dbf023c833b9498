/*
 * Sends the home screen view and home screen clicks through the given AuthHelper, always under the
 * home screen label as category.
 */
package com.selvivan.henner.core.analytics;

/**
 * Analytics of the home tab.
 */
public final class DashboardTagManager {

    private final AuthHelper authHelper;

    public DashboardTagManager(AuthHelper authHelper) {
        this.authHelper = authHelper;
    }

    public void trackDashboardScreen() {
        authHelper.trackScreen(Screen.Home.getLabel());
    }

    public void trackDashboardClick(String label) {
        // Only the label varies between clicks; it names what was tapped, while the action is
        // always the click action.
        authHelper.trackEvent(Screen.Home.getLabel(), EventAction.Click.getLabel(), label);
    }
}
