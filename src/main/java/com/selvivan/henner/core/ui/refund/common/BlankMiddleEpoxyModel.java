/*
 * Epoxy row with no data of its own: it only inflates the blank layout that separates the amounts
 * spent from the amounts refunded.
 */
package com.selvivan.henner.core.ui.refund.common;

import android.support.constraint.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;

/**
 * Empty row that separates the amounts spent from the amounts refunded.
 */
public final class BlankMiddleEpoxyModel extends EpoxyModel<ConstraintLayout> {

    /**
     * With no bind override, the layout is shown as it was inflated.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.refund_blank_row;
    }
}
