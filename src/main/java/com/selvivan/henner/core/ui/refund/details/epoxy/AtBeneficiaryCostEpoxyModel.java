/*
 * Epoxy row that writes one preformatted string into a text view of its layout; the string is
 * fixed when the model is built, so a new value needs a new model.
 */
package com.selvivan.henner.core.ui.refund.details.epoxy;

import android.support.constraint.ConstraintLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;

/**
 * Row with what is left for the beneficiary to pay once every refund is counted.
 */
public final class AtBeneficiaryCostEpoxyModel extends EpoxyModel<ConstraintLayout> {

    private final String atBeneficiaryCost;

    public AtBeneficiaryCostEpoxyModel(String atBeneficiaryCost) {
        this.atBeneficiaryCost = atBeneficiaryCost;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.refund_details_at_beneficiary_cost_row;
    }

    @Override
    public void bind(ConstraintLayout layout) {
        // A null layout is skipped instead of failing, and the text view is looked up again on
        // every bind.
        if (layout != null) {
            ((TextView) layout.findViewById(R.id.refund_details_at_beneficiary_cost)).setText(atBeneficiaryCost);
        }
    }
}
