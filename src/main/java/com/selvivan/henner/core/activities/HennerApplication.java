package com.selvivan.henner.core.activities;

/**
 * The application as the login screen sees it: tells whether this build was installed from the
 * store, in which case the store delivers the updates and no beta update check is made.
 */
public interface HennerApplication {

    /**
     * @return true when the app was installed by the store
     */
    boolean isStoreBuild();
}
