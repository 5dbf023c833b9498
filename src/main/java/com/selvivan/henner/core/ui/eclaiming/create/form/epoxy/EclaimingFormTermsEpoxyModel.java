/*
 * Epoxy model for the terms checkbox row. On bind it sets the box to the stored state, then
 * reports the box's checked state to the terms listener whenever either the box or the whole row
 * is clicked.
 */
package com.selvivan.henner.core.ui.eclaiming.create.form.epoxy;

import android.support.v7.widget.AppCompatCheckBox;
import android.widget.CheckBox;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.eclaiming.create.form.listener.EclaimingTermsListener;

public final class EclaimingFormTermsEpoxyModel extends EpoxyModel<CheckBox> {
    private final boolean areTermsChecked;
    private final EclaimingTermsListener eclaimingFormTermsListener;

    public EclaimingFormTermsEpoxyModel(boolean areTermsChecked,
                                        EclaimingTermsListener eclaimingFormTermsListener) {
        this.areTermsChecked = areTermsChecked;
        this.eclaimingFormTermsListener = eclaimingFormTermsListener;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_eclaiming_form_terms;
    }

    @Override
    public void bind(CheckBox view) {
        super.bind(view);
        AppCompatCheckBox termsCheckBox = view.findViewById(R.id.cb_eclaiming_form_terms);
        termsCheckBox.setChecked(areTermsChecked);
        // A checkbox toggles before its click listener runs, so this listener reads the new state.
        view.findViewById(R.id.cb_eclaiming_form_terms)
            .setOnClickListener(view1 -> {
                eclaimingFormTermsListener.onTermsChecked(((AppCompatCheckBox) view.findViewById(R.id.cb_eclaiming_form_terms)).isChecked());
            });
        // A click on the row also reports the box's state, as read at the moment of the click.
        view.setOnClickListener((view1 -> {
            eclaimingFormTermsListener.onTermsChecked(((AppCompatCheckBox) view.findViewById(R.id.cb_eclaiming_form_terms)).isChecked());
        }));
    }
}
