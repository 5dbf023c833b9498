/*
 * Epoxy header for a group of refunds, showing the group's date and an amount string that arrives
 * already formatted. The date is turned into text only in bind, using a pattern read from string
 * resources through the view's context.
 */
package com.selvivan.henner.core.ui.refund.list;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;

import org.joda.time.LocalDate;

public final class RefundSectionModel extends EpoxyModel<ConstraintLayout> {

    private final LocalDate date;
    private final String amount;

    public RefundSectionModel(@NonNull final LocalDate date, @NonNull final String amount) {
        this.date = date;
        this.amount = amount;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_refund_section;
    }

    @Override
    public void bind(@NonNull final ConstraintLayout view) {
        TextView title = view.findViewById(R.id.tv_section_title);
        // Joda's LocalDate.toString(String) formats the date with that pattern, so changing the
        // resource changes every section title.
        title.setText(date.toString(view.getContext().getString(R.string.refund_section_date_pattern)));

        TextView amountTV = view.findViewById(R.id.tv_section_amount);
        amountTV.setText(amount);
    }
}
