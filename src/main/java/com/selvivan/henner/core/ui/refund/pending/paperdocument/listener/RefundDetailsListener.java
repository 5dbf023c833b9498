/*
 * Single-method callback that the refund controller passes to its details model to report that
 * details were requested.
 */
package com.selvivan.henner.core.ui.refund.pending.paperdocument.listener;

public interface RefundDetailsListener {
    void onDetailsClicked();
}
