/*
 * Immutable snapshot of the mail step's display choices. The presenter computes all three values
 * and the fragment only maps them to visibility and text, so an empty threshold string is the only
 * signal for the no-limit wording.
 */
package com.selvivan.henner.core.ui.eclaiming.create.mailstep.model;

/**
 * The mail step: whether the e-claim choice wears the "new" badge, whether the advertising is
 * shown, and the threshold it tells.
 */
public final class EclaimingMailStepViewModel {

    private final boolean showNewBadge;
    private final boolean showAdvertising;
    private final String threshold;

    /**
     * @param threshold the threshold written with its currency, "" for no limit
     */
    public EclaimingMailStepViewModel(boolean showNewBadge, boolean showAdvertising, String threshold) {
        this.showNewBadge = showNewBadge;
        this.showAdvertising = showAdvertising;
        this.threshold = threshold;
    }

    public boolean getShowNewBadge() {
        return showNewBadge;
    }

    public boolean getShowAdvertising() {
        return showAdvertising;
    }

    public String getThreshold() {
        return threshold;
    }
}
