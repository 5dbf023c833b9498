/*
 * Stand-in for com.google.android.gms.maps.model.Marker of the Google Maps Android SDK
 * (play-services-maps), which no registry serves.
 */
package com.google.android.gms.maps.model;

/**
 * A marker on a map, made by GoogleMap.addMarker; identity equality, so it can key a map.
 */
public final class Marker {
    /**
     * Fixed when the marker is made in this stub; the SDK's Marker can be moved later with
     * setPosition and retitled with setTitle.
     */
    private final LatLng position;
    private final String title;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.title = options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
