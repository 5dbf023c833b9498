/*
 * Stand-in for com.google.android.gms.maps.UiSettings of the Google Maps Android SDK
 * (play-services-maps), which no registry serves.
 */
package com.google.android.gms.maps;

/**
 * Flags of the map's own controls; the stand-in map draws none of them.
 */
public final class UiSettings {
    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }
}
