/*
 * Callbacks that the details screen of a pending e-claim fires when the member taps its edit or
 * its delete button.
 */
package com.selvivan.henner.core.ui.eclaiming.details.pending.listener;

/**
 * The edit and delete buttons of an e-claim's details.
 */
public interface EclaimingEditDeleteListener {

    void onEclaimingEditClick();

    void onEclaimingDeleteClick();
}
