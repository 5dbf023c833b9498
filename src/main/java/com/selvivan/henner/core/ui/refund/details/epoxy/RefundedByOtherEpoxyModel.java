/*
 * Epoxy row model that shows who refunded a reimbursement and the amount, both strings given at
 * construction, in the by-other row layout.
 */
package com.selvivan.henner.core.ui.refund.details.epoxy;

import android.support.constraint.ConstraintLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;

/**
 * The row for a reimbursement refunded by a different organism
 */
public final class RefundedByOtherEpoxyModel extends EpoxyModel<ConstraintLayout> {

    private final String refundedBy;
    private final String amount;

    public RefundedByOtherEpoxyModel(String refundedBy, String amount) {
        this.refundedBy = refundedBy;
        this.amount = amount;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.refund_details_by_other_row;
    }

    @Override
    public void bind(ConstraintLayout layout) {
        // A null layout is skipped; otherwise both texts are rewritten on each bind, so a recycled
        // view never keeps an earlier row's values.
        if (layout != null) {
            ((TextView) layout.findViewById(R.id.refundedBy)).setText(refundedBy);
            ((TextView) layout.findViewById(R.id.refundedAmount)).setText(amount);
        }
    }
}
