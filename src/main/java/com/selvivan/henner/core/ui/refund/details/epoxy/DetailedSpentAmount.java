/*
 * Binds the detailed spent-amount row, writing two preformatted amount strings into separate text
 * views.
 */
package com.selvivan.henner.core.ui.refund.details.epoxy;

import android.support.constraint.ConstraintLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;

public final class DetailedSpentAmount extends EpoxyModel<ConstraintLayout> {

    /**
     * Both amounts arrive as ready-made strings, and this model does no number or currency
     * formatting.
     */
    private final String refundAmount;
    private final String expenseAmount;

    public DetailedSpentAmount(String refundAmount, String expenseAmount) {
        this.refundAmount = refundAmount;
        this.expenseAmount = expenseAmount;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.refund_details_detailed_amount_spent_row;
    }

    @Override
    public void bind(ConstraintLayout constraintLayout) {
        if (constraintLayout == null) {
            return;
        }

        TextView currencyTextView = constraintLayout.findViewById(R.id.refund_details_expense_currency_spent_amount);
        // A space is appended after each value, so "12,50" is shown as "12,50 ". A null value
        // would appear as "null " through string concatenation.
        currencyTextView.setText(expenseAmount + " ");

        TextView amountTextView = constraintLayout.findViewById(R.id.refund_details_spent_amount);
        amountTextView.setText(refundAmount + " ");
    }
}
