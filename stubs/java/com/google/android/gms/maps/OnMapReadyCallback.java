/*
 * Stand-in for com.google.android.gms.maps.OnMapReadyCallback of the Google Maps Android SDK
 * (play-services-maps), which no registry serves.
 */
package com.google.android.gms.maps;

/**
 * Called on the main thread once the map of a MapFragment can be used.
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
