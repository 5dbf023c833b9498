package com.selvivan.henner.core.ui.eclaiming.create.activation.listener;

/**
 * This interface is used to get the click on the "Enable remote transmission" button.
 */
public interface EnableBeneficiaryRemoteTransmissionListener {

    /**
     * Called once per tap; the presenter tracks the tap and then opens the teletransmission
     * contract section.
     */
    void onEnableRemoteTransmissionClicked();

}
