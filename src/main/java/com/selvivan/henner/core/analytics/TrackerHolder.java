package com.selvivan.henner.core.analytics;

/**
 * Keeps a reference to the tag manager container holder.
 */
public final class TrackerHolder {
    private static com.google.android.gms.tagmanager.ContainerHolder tracker;

    public static void setTracker(com.google.android.gms.tagmanager.ContainerHolder trackerToSet) {
        tracker = trackerToSet;
    }
}
