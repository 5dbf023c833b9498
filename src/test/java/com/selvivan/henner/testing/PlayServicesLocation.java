/*
 * Replaces the last-location call of the zzq class so that it reads from the Android
 * LocationManager that Robolectric simulates. Whatever last GPS position that manager holds is
 * what the app gets through the fused location API.
 */
package com.selvivan.henner.testing;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Google Play services' fused location provider, which the Robolectric host lacks (the served
 * play-services-location 16.0.0 only asks the Play services app): LocationServices.FusedLocationApi
 * answers with the last GPS position that the device's LocationManager knows. Tests that need the
 * device's position register it with {@code @Config(shadows = PlayServicesLocation.class)}.
 */
@Implements(className = "com.google.android.gms.internal.location.zzq", isInAndroidSdk = false)
public class PlayServicesLocation {

    @Implementation
    protected Location getLastLocation(GoogleApiClient client) {
        // The location service is looked up through the client's own context, so the answer comes
        // from the manager of the application the client was built with.
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is asked, so a position known only to another provider is not
        // returned, and null comes back when no GPS position is known.
        return manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
    }
}
