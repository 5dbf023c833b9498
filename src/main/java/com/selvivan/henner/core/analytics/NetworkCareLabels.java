/*
 * Picks a ScreenTitle label from a numeric network care request type.
 */
package com.selvivan.henner.core.analytics;

/**
 * Maps a network care search request type to its screen title.
 */
public final class NetworkCareLabels {

    public static String labelFor(int requestType) {
        String label;
        switch (requestType) {
            case 1:
                label = ScreenTitle.NetworkCareCB.getLabel();
                break;
            case 2:
                label = ScreenTitle.NetworkCareItelis.getLabel();
                break;
            case 3:
                label = ScreenTitle.NetworkCareResMed.getLabel();
                break;
            // Types 1, 2 and 3 map to CB, Itelis and ResMed; every other value, including 0 and
            // negatives, falls back to the HS title.
            default:
                label = ScreenTitle.NetworkCareHS.getLabel();
                break;
        }
        return label;
    }
}
