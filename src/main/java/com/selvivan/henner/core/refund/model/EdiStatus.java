/*
 * Immutable value object holding four boolean flags, with value-based equals, hashCode and
 * toString. Two instances built from the same flags compare equal, so they work as map keys or in
 * comparisons that skip unchanged values. It has no behaviour beyond carrying the flags.
 */
package com.selvivan.henner.core.refund.model;

/**
 * Remote transmission (EDI) state of the beneficiaries of an e-claim, as the initialization answer
 * gives it.
 */
public final class EdiStatus {

    /**
     * The flags are stored exactly as given; the constructor does not check that they agree, so
     * activeForAll true with activeForOne false is accepted.
     */
    private final boolean activeForAll;
    private final boolean activeForOne;
    private final boolean impossibleForAll;
    private final boolean activationInProgress;

    public EdiStatus(boolean activeForAll, boolean activeForOne, boolean impossibleForAll, boolean activationInProgress) {
        this.activeForAll = activeForAll;
        this.activeForOne = activeForOne;
        this.impossibleForAll = impossibleForAll;
        this.activationInProgress = activationInProgress;
    }

    /**
     * @return whether remote transmission is active for every beneficiary
     */
    public boolean isActiveForAll() {
        return activeForAll;
    }

    /**
     * @return whether at least one beneficiary has remote transmission active
     */
    public boolean isActiveForOne() {
        return activeForOne;
    }

    /**
     * @return whether no beneficiary can have remote transmission
     */
    public boolean isImpossibleForAll() {
        return impossibleForAll;
    }

    /**
     * @return whether an activation was requested and is not done yet
     */
    public boolean isActivationInProgress() {
        return activationInProgress;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EdiStatus)) {
            return false;
        }
        EdiStatus other = (EdiStatus) o;
        // All four fields take part, matching hashCode, so equal instances hash alike.
        return activeForAll == other.activeForAll && activeForOne == other.activeForOne
                && impossibleForAll == other.impossibleForAll && activationInProgress == other.activationInProgress;
    }

    @Override
    public int hashCode() {
        // Standard fold with a multiplier of 31. Because field order matters, (true, false, false,
        // false) and (false, true, false, false) hash differently.
        return ((Boolean.hashCode(activeForAll) * 31 + Boolean.hashCode(activeForOne)) * 31
                + Boolean.hashCode(impossibleForAll)) * 31 + Boolean.hashCode(activationInProgress);
    }

    @Override
    public String toString() {
        return "EdiStatus(activeForAll=" + activeForAll + ", activeForOne=" + activeForOne
                + ", impossibleForAll=" + impossibleForAll + ", activationInProgress=" + activationInProgress + ")";
    }
}
