/*
 * Three plain boolean flags with getters and setters, all false when the object is built. Nothing
 * here writes them to storage, so they last exactly as long as the instance that holds them.
 */
package com.selvivan.henner.core.refund;

/**
 * The member's choices about e-claims that outlive one creation: the remote transmission
 * advertising closed, the activation step not to be shown again, an activation asked for. Kept for
 * the life of the process.
 */
public final class AppEclaimingPersistedInformation {

    /**
     * EclaimingBeneficiaryManager.isAdvertisingVisible reads this together with
     * remoteTransmissionRequested; either flag being true hides the advertising.
     */
    private boolean advertisingDismissed;
    private boolean activationStepDismissed;
    /**
     * Once this is set, EclaimingBeneficiaryManager.getStatus reports PENDING whatever the server
     * flags say, unless transmission is impossible.
     */
    private boolean remoteTransmissionRequested;

    public boolean isAdvertisingDismissed() {
        return advertisingDismissed;
    }

    public void setAdvertisingDismissed(boolean advertisingDismissed) {
        this.advertisingDismissed = advertisingDismissed;
    }

    public boolean isActivationStepDismissed() {
        return activationStepDismissed;
    }

    public void setActivationStepDismissed(boolean activationStepDismissed) {
        this.activationStepDismissed = activationStepDismissed;
    }

    public boolean isRemoteTransmissionRequested() {
        return remoteTransmissionRequested;
    }

    public void setRemoteTransmissionRequested(boolean remoteTransmissionRequested) {
        this.remoteTransmissionRequested = remoteTransmissionRequested;
    }
}
