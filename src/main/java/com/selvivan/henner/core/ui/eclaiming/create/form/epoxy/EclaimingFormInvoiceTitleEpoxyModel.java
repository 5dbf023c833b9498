/*
 * Shows a fixed title above the e-claim form's invoices in a TextView row; it keeps no state, so
 * every instance binds the same layout and string.
 */
package com.selvivan.henner.core.ui.eclaiming.create.form.epoxy;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;

/**
 * Title above the invoices of the e-claim form.
 */
public final class EclaimingFormInvoiceTitleEpoxyModel extends EpoxyModel<TextView> {

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_eclaiming_title;
    }

    @Override
    public void bind(TextView view) {
        super.bind(view);
        view.setText(R.string.eclaiming_form_invoices_title);
    }
}
