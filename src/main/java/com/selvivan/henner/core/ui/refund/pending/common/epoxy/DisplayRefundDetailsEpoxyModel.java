/*
 * An Epoxy model that inflates a fixed row layout and, on bind, sends every click on the row to
 * the listener given at construction. The model holds no other state.
 */
package com.selvivan.henner.core.ui.refund.pending.common.epoxy;

import android.support.constraint.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.refund.pending.paperdocument.listener.RefundDetailsListener;

/**
 * This epoxy model displays the row used to ask for the details of a pending claim.
 */
public final class DisplayRefundDetailsEpoxyModel extends EpoxyModel<ConstraintLayout> {


    private final RefundDetailsListener listener;

    public DisplayRefundDetailsEpoxyModel(RefundDetailsListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.eclaiming_details_pending_click_show_details_action_row;
    }

    @Override
    public void bind(ConstraintLayout view) {
        if (view != null) {
            // Each bind replaces the view's click listener, so a recycled row never keeps a
            // handler left by an earlier model.
            view.setOnClickListener(v -> listener.onDetailsClicked());
        }
    }
}
