/*
 * Renders one TextView row in the list of steps shown after an e-claim; bind fills the text from a
 * string resource, with the claim reference, fixed at construction, inserted as its format
 * argument.
 */
package com.selvivan.henner.core.ui.eclaiming.common.epoxy;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;

/**
 * First step of what follows an e-claim: it is registered under its reference.
 */
public final class FirstStepEpoxyModel extends EpoxyModel<TextView> {

    private final String reference;

    public FirstStepEpoxyModel(String reference) {
        this.reference = reference;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_eclaiming_text;
    }

    @Override
    public void bind(TextView view) {
        super.bind(view);
        view.setText(view.getResources().getString(R.string.eclaiming_first_step, reference));
    }
}
