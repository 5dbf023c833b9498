/*
 * Stand-in for com.google.android.gms.location.places.AutocompleteFilter of the Google Places SDK
 * for Android (play-services-places), which no registry serves.
 */
package com.google.android.gms.location.places;

/**
 * Restricts place predictions; the app only ever passes null (no restriction), so the stand-in
 * holds nothing.
 */
public final class AutocompleteFilter {
    private AutocompleteFilter() {
    }
}
