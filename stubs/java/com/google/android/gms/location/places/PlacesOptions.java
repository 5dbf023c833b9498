/*
 * Stand-in for com.google.android.gms.location.places.PlacesOptions of the Google Places SDK for
 * Android (play-services-places), which no registry serves.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;

/**
 * Options of the Places APIs; none are needed, so a client adds the APIs without options.
 */
public final class PlacesOptions implements Api.ApiOptions.Optional {
    private PlacesOptions() {
    }
}
