/*
 * Epoxy row that shows one amount, already formatted, in the spent-amount layout; the text is
 * fixed when the model is created and set each time a view is bound.
 */
package com.selvivan.henner.core.ui.refund.common;

import android.support.constraint.ConstraintLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;

/**
 * Row with the amount spent, in the refund's currency only.
 */
public final class PaperDocumentSpentAmountEpoxyModel extends EpoxyModel<ConstraintLayout> {

    private final String spentAmount;

    public PaperDocumentSpentAmountEpoxyModel(String spentAmount) {
        this.spentAmount = spentAmount;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.refund_spent_amount_row;
    }

    @Override
    public void bind(ConstraintLayout layout) {
        // The cast assumes that refund_spent_amount in this layout is a TextView.
        if (layout != null) {
            ((TextView) layout.findViewById(R.id.refund_spent_amount)).setText(spentAmount);
        }
    }
}
