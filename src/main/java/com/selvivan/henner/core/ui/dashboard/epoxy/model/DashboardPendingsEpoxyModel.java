/*
 * Tappable tile for waiting claims: the model holds the tap callback and connects it to the whole
 * row when bound.
 */
package com.selvivan.henner.core.ui.dashboard.epoxy.model;

import android.support.constraint.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;

import kotlin.jvm.functions.Function0;

/**
 * Tile telling that some claims wait; a tap opens them.
 */
public final class DashboardPendingsEpoxyModel extends EpoxyModel<ConstraintLayout> {

    private final Function0<?> onPendingDetailsClicked;

    public DashboardPendingsEpoxyModel(Function0<?> onPendingDetailsClicked) {
        this.onPendingDetailsClicked = onPendingDetailsClicked;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.dashboard_pendings_row;
    }

    @Override
    public void bind(ConstraintLayout layout) {
        // The listener is set on every bind, replacing any earlier one, and the callback's return
        // value is ignored.
        if (layout != null) {
            layout.setOnClickListener(v -> onPendingDetailsClicked.invoke());
        }
    }
}
