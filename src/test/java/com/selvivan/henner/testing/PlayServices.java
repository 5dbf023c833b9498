/*
 * Makes every Google Play services availability check under Robolectric report success, so code
 * that checks for Play services before using them goes on as it would on a phone that has them.
 */
package com.selvivan.henner.testing;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtilLight;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Google Play services installed and up to date, as on a phone that runs the app; the Robolectric
 * host has no Play services app, so GoogleApiAvailability would ask for one with a dialog over
 * every screen. Registered for the start and every test in robolectric.properties.
 */
@Implements(value = GooglePlayServicesUtilLight.class, isInAndroidSdk = false)
public class PlayServices {

    @Implementation
    protected static int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        // The context and the minimum version are not read: every caller is told the services are
        // usable, whatever version it needs.
        return ConnectionResult.SUCCESS;
    }
}
