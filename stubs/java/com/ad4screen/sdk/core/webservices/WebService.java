/*
 * Stand-in for the Accengage (Ad4Screen) A4S SDK, which no registry serves:
 * com.ad4screen.sdk.core.webservices.WebService.
 */
package com.ad4screen.sdk.core.webservices;

/**
 * The SDK's web services, each with its path on the Accengage server.
 */
public enum WebService {
    UpdateDeviceInformationWebservice("profile/update"),
    TrackEventWebservice("track/event"),
    TrackLeadWebservice("track/lead"),
    TrackCartWebservice("track/cart"),
    TrackPurchaseWebservice("track/purchase"),
    EnterForegroundWebservice("track/foreground");

    private final String path;

    WebService(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
