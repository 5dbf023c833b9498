/*
 * Stateless Epoxy model: it only supplies its layout, so it binds nothing and all instances look
 * the same.
 */
package com.selvivan.henner.core.ui.refund.list;

import android.support.constraint.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;

/**
 * Row that says there is no refund to show.
 */
public final class EmptyRefundListModel extends EpoxyModel<ConstraintLayout> {

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_refund_list_empty;
    }
}
