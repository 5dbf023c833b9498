package com.selvivan.henner.core.analytics;

/**
 * Keeps a reference to the tag manager container holder.
 */
public final class TrackerHolder {
    private static com.google.android.gms.c.b_2 tracker;

    public static void setTracker(com.google.android.gms.c.b_2 trackerToSet) {
        tracker = trackerToSet;
    }
}
