/*
 * Stand-in for the Accengage (Ad4Screen) A4S SDK, which no registry serves: com.ad4screen.sdk.Log, the
 * SDK's logger, here writing to android.util.Log under the tag "A4S".
 */
package com.ad4screen.sdk;

/**
 * Static logging used by the SDK's modules.
 */
public final class Log {
    private static final String TAG = "A4S";

    private Log() {
    }

    public static void debug(String message) {
        android.util.Log.d(TAG, message);
    }

    public static void debug(String message, Object detail) {
        android.util.Log.d(TAG, message + " " + detail);
    }

    public static void warn(String message) {
        android.util.Log.w(TAG, message);
    }

    public static void error(String message) {
        android.util.Log.e(TAG, message);
    }

    public static void error(String message, Throwable error) {
        android.util.Log.e(TAG, message, error);
    }

    /**
     * Errors of the SDK itself, not of the app's calls.
     */
    public static void internal(String message, Throwable error) {
        android.util.Log.v(TAG, message, error);
    }
}
