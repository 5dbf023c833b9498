/*
 * Layout-only header row for the refunds part; nothing is bound, so the title comes from the
 * layout itself.
 */
package com.selvivan.henner.core.ui.dashboard.epoxy.model;

import android.support.constraint.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;

/**
 * Title of the refunds part of the dashboard.
 */
public final class DashboardReimbursementTitleEpoxyModel extends EpoxyModel<ConstraintLayout> {

    @Override
    protected int getDefaultLayout() {
        return R.layout.dashboard_reimbursement_title_row;
    }
}
