/*
 * Stand-in for com.google.android.gms.maps.model.MarkerOptions of the Google Maps Android SDK
 * (play-services-maps), which no registry serves.
 */
package com.google.android.gms.maps.model;

/**
 * Position and title of a marker to add to a map.
 */
public final class MarkerOptions {
    private LatLng position;
    private String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
