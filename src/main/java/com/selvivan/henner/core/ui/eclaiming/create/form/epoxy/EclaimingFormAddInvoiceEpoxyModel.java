/*
 * Epoxy model for the form's add-invoice button. On bind it looks up the button in the inflated
 * layout, forwards each click to the form listener's add-invoice callback, and sets the button's
 * text colour from a colour resource.
 */
package com.selvivan.henner.core.ui.eclaiming.create.form.epoxy;

import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.widget.Button;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.eclaiming.create.form.listener.EclaimingFormListener;

public final class EclaimingFormAddInvoiceEpoxyModel extends EpoxyModel<ConstraintLayout> {
    private final EclaimingFormListener eclaimingFormListener;

    public EclaimingFormAddInvoiceEpoxyModel(EclaimingFormListener eclaimingFormListener) {
        this.eclaimingFormListener = eclaimingFormListener;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_eclaiming_form_add_invoice;
    }

    @Override
    public void bind(ConstraintLayout view) {
        super.bind(view);
        Button button = view.findViewById(R.id.btn_eclaiming_form_add_invoice);
        // The click listener is replaced on every bind, so a recycled view calls only this model's
        // listener.
        button.setOnClickListener(view1 -> eclaimingFormListener.onAddInvoiceClicked());
        button.setTextColor(ContextCompat.getColor(button.getContext(), R.color.text_eclaiming_primary));
    }
}
