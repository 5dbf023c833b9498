/*
 * Layout-only row for when there is no refund and no waiting claim; nothing is bound, so its text
 * comes from the layout.
 */
package com.selvivan.henner.core.ui.dashboard.epoxy.model;

import android.support.constraint.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;

/**
 * Row that says there is neither a refund nor a claim waiting.
 */
public final class DashboardEmptyRefundsEpoxyModel extends EpoxyModel<ConstraintLayout> {

    @Override
    protected int getDefaultLayout() {
        return R.layout.dashboard_empty_refunds_row;
    }
}
