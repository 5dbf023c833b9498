/*
 * Pairs each tracked parameter's data-layer key with its position in the params array of
 * Analytics.trackEvent; ScreenName uses -1 because only its key is read.
 */
package com.selvivan.henner.core.analytics;

public enum EventParam {
    ScreenName("screenName", -1),
    Category("eventCategory", 0),
    Action("eventAction", 1),
    Label("eventLabel", 2),
    AppLanguage("appLanguage", 3),
    AppVersion("appVersion", 4);

    private String key;
    private int index;

    EventParam(String key, int index) {
        this.key = key;
        this.index = index;
    }

    public String getKey() {
        return key;
    }

    public int getIndex() {
        return index;
    }
}
