/*
 * Epoxy model with no state: it only names the layout to inflate, so every instance draws the same
 * spacer.
 */
package com.selvivan.henner.core.ui.refund.details.epoxy;

import android.support.constraint.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;

/**
 * Empty row between the beneficiary and the amounts of a refund.
 */
public final class BlankTopEpoxyModel extends EpoxyModel<ConstraintLayout> {

    @Override
    protected int getDefaultLayout() {
        return R.layout.refund_blank_row;
    }
}
