/*
 * Stand-in for com.google.android.gms.tagmanager.ContainerHolder of Google Tag Manager for Android
 * (play-services-tagmanager), which no registry serves.
 */
package com.google.android.gms.tagmanager;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;

/**
 * Holds the container that a load produced.
 */
public interface ContainerHolder extends Result, Releasable {

    /**
     * Told when a newer container version becomes available.
     */
    interface ContainerAvailableListener {
        void onContainerAvailable(ContainerHolder containerHolder, String containerVersion);
    }

    Container getContainer();

    void setContainerAvailableListener(ContainerAvailableListener listener);

    void refresh();
}
