/*
 * Immutable state of the remote transmission screen: which sections are shown, the service status,
 * and the texts those sections display. Instances are never changed; a new state comes from the
 * constructor or from copy, which takes every value and builds a fresh instance.
 */
package com.selvivan.henner.core.ui.eclaiming.create.remotetransmission.model;

import com.selvivan.henner.core.ui.eclaiming.create.activation.model.EclaimingServiceStatus;

/**
 * The remote transmission screen: its state and title, the advertising (with the threshold), and
 * the mail information (with the member's e-mail address).
 */
public final class RemoteTransmissionViewModel {

    private final boolean requested;
    private final String threshold;
    private final String title;
    /**
     * Kept apart from requested, which only decides whether the advertising is shown.
     */
    private final EclaimingServiceStatus remoteTransmissionState;
    private final boolean mailRequested;
    private final String email;

    /**
     * @param requested     whether the advertising is shown
     * @param threshold     the threshold written with its currency, "" for no limit
     * @param mailRequested whether the mail information is shown
     */
    public RemoteTransmissionViewModel(boolean requested, String threshold, String title, EclaimingServiceStatus remoteTransmissionState,
                                       boolean mailRequested, String email) {
        this.requested = requested;
        this.threshold = threshold;
        this.title = title;
        this.remoteTransmissionState = remoteTransmissionState;
        this.mailRequested = mailRequested;
        this.email = email;
    }

    /**
     * @return a copy with these values
     */
    public RemoteTransmissionViewModel copy(boolean requested, String threshold, String title, EclaimingServiceStatus remoteTransmissionState,
                                            boolean mailRequested, String email) {
        // Every argument replaces the matching field and none falls back to this instance's value.
        // For example, copy(false, t, title, s, true, e) hides the advertising and shows the mail
        // information whatever this instance held.
        return new RemoteTransmissionViewModel(requested, threshold, title, remoteTransmissionState, mailRequested, email);
    }

    public boolean isRequested() {
        return requested;
    }

    public String getThreshold() {
        return threshold;
    }

    public String getTitle() {
        return title;
    }

    public EclaimingServiceStatus getRemoteTransmissionState() {
        return remoteTransmissionState;
    }

    public boolean isMailRequested() {
        return mailRequested;
    }

    public String getEmail() {
        return email;
    }
}
