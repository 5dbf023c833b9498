/*
 * Binds the row that offers to display invoices. The label is a plural string chosen and formatted
 * with the invoice count, and tapping it calls the listener's onInvoiceClick. If the layout or its
 * text view is absent, nothing is bound.
 */
package com.selvivan.henner.core.ui.eclaiming.details.common.epoxy;

import android.support.constraint.ConstraintLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.eclaiming.details.common.listener.EclaimingDisplayInvoiceListener;

public final class DisplayInvoiceEpoxyModel extends EpoxyModel<ConstraintLayout> {

    private final EclaimingDisplayInvoiceListener eclaimingDisplayInvoiceListener;
    private final int invoiceCount;

    public DisplayInvoiceEpoxyModel(EclaimingDisplayInvoiceListener eclaimingDisplayInvoiceListener, int invoiceCount) {
        this.eclaimingDisplayInvoiceListener = eclaimingDisplayInvoiceListener;
        this.invoiceCount = invoiceCount;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_eclaiming_display_invoice;
    }

    @Override
    public void bind(final ConstraintLayout layout) {
        super.bind(layout);
        if (layout != null) {
            TextView displayInvoiceTextView = (TextView) layout.findViewById(R.id.tv_display_invoice);
            if (displayInvoiceTextView != null) {
                // The count is passed twice: once to pick the plural form and once as the format
                // argument. In English, 3 selects the "other" form and fills it with 3.
                displayInvoiceTextView.setText(displayInvoiceTextView.getResources().getQuantityString(R.plurals.eclaiming_send_original_invoice, invoiceCount, invoiceCount));
                displayInvoiceTextView.setOnClickListener(v -> eclaimingDisplayInvoiceListener.onInvoiceClick());
            }
        }
    }
}
