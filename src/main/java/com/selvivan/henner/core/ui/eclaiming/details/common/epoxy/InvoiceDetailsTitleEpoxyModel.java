/*
 * Shows the heading above the linked invoices list, using a plural string whose form is chosen by
 * invoiceCount. Bind calls the parent bind before setting the text.
 */
package com.selvivan.henner.core.ui.eclaiming.details.common.epoxy;

import android.support.constraint.ConstraintLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;

public final class InvoiceDetailsTitleEpoxyModel extends EpoxyModel<ConstraintLayout> {

    private final int invoiceCount;

    public InvoiceDetailsTitleEpoxyModel(int invoiceCount) {
        this.invoiceCount = invoiceCount;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.eclaiming_details_linked_invoices_title_row;
    }

    @Override
    public void bind(final ConstraintLayout layout) {
        super.bind(layout);
        ((TextView) layout.findViewById(R.id.tv_title)).setText(layout.getResources().getQuantityString(R.plurals.pending_eclaiming_details_invoices_title, invoiceCount));
    }
}
