/*
 * Stateless Epoxy model: it only names its layout, so every instance draws the same dividing line.
 */
package com.selvivan.henner.core.ui.refund.list;

import android.support.constraint.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;

/**
 * Line between the pending claims and the refunds.
 */
public final class SeparatorModel extends EpoxyModel<ConstraintLayout> {

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_refund_list_separator;
    }
}
