/*
 * Layout-only row that adds space between the dashboard sections; it binds no data and has no
 * click.
 */
package com.selvivan.henner.core.ui.dashboard.epoxy.model;

import android.support.constraint.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;

/**
 * Empty row between the parts of the dashboard.
 */
public final class DashboardBlankSpaceEpoxyModel extends EpoxyModel<ConstraintLayout> {

    @Override
    protected int getDefaultLayout() {
        return R.layout.dashboard_blank_space_row;
    }
}
