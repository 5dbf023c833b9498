/*
 * Both callbacks take no argument; the refund list presenter receives them through its contract.
 */
package com.selvivan.henner.core.ui.refund.list;

/**
 * Taps on the header of the refund list.
 */
public interface EclaimingHeaderListener {

    void onDispatchedCaresClick();

    void onNewEclaimingClick();
}
