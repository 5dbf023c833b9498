package com.selvivan.henner.core.ui.eclaiming.create.remotetransmission;

/**
 * The clicks of the remote transmission screen.
 */
public interface RemoteTransmissionClickListener {

    /**
     * The close button of the advertising banner.
     */
    void onAdvertisingCloseClick();

    /**
     * The row that shows or hides how claims by post are refunded.
     */
    void onMailRefundRequestClick();

    /**
     * The button that turns remote transmission on.
     */
    void onRemoteTransmissionRequestClick();
}
