/*
 * Callback contract for a single invoice-display click with no arguments.
 */
package com.selvivan.henner.core.ui.eclaiming.details.common.listener;

public interface EclaimingDisplayInvoiceListener {
    void onInvoiceClick();
}
