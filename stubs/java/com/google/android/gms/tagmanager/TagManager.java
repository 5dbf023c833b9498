/*
 * Stand-in for com.google.android.gms.tagmanager.TagManager of Google Tag Manager for Android
 * (play-services-tagmanager), which no registry serves. It downloads no container: a load
 * succeeds at once with an empty container.
 */
package com.google.android.gms.tagmanager;

import android.content.Context;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

/**
 * The per-process Tag Manager: its data layer and container loading.
 */
public class TagManager {
    private static TagManager instance;

    private final DataLayer dataLayer = new DataLayer();

    private TagManager() {
    }

    /**
     * The context is ignored in this stub, while the SDK's TagManager keeps the application
     * context it is given.
     */
    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) {
            instance = new TagManager();
        }
        return instance;
    }

    public DataLayer getDataLayer() {
        return dataLayer;
    }

    /**
     * The default container resource is not read; the holder's container is empty.
     */
    public PendingResult<ContainerHolder> loadContainerPreferNonDefault(String containerId, int defaultContainerResourceId) {
        return PendingResults.<ContainerHolder>immediatePendingResult(new LocalContainerHolder(new Container(containerId)));
    }

    private static final class LocalContainerHolder implements ContainerHolder {
        private final Container container;
        private boolean released;

        LocalContainerHolder(Container container) {
            this.container = container;
        }

        @Override
        public Container getContainer() {
            // As in the SDK, a released holder has no container.
            return released ? null : container;
        }

        @Override
        public void setContainerAvailableListener(ContainerAvailableListener listener) {
            // No newer container ever arrives.
        }

        @Override
        public void refresh() {
        }

        @Override
        public void release() {
            released = true;
        }

        @Override
        public Status getStatus() {
            return Status.RESULT_SUCCESS;
        }
    }
}
