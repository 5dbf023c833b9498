/*
 * Shows one beneficiary as a checkbox row in an Epoxy list and reports each click to a listener.
 * The bound view model supplies the label, checked and enabled state, and the listener receives
 * the beneficiary's name with the box's state after the click.
 */
package com.selvivan.henner.core.ui.eclaiming.create.beneficiaryselector.epoxy;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.CheckBox;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.eclaiming.create.beneficiaryselector.listener.BeneficiaryCheckListener;
import com.selvivan.henner.core.ui.eclaiming.create.beneficiaryselector.model.EclaimingBeneficiaryCheckViewModel;

public final class EclaimingBeneficiaryCheckEpoxyModel extends EpoxyModel<CheckBox> {

    private final EclaimingBeneficiaryCheckViewModel eclaimingBeneficiaryCheckViewModel;

    private final BeneficiaryCheckListener beneficiaryCheckListener;

    public EclaimingBeneficiaryCheckEpoxyModel(EclaimingBeneficiaryCheckViewModel eclaimingBeneficiaryCheckViewModel, BeneficiaryCheckListener beneficiaryCheckListener) {
        this.eclaimingBeneficiaryCheckViewModel = eclaimingBeneficiaryCheckViewModel;
        this.beneficiaryCheckListener = beneficiaryCheckListener;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_eclaiming_benecifiary_check;
    }

    @Override
    public void bind(final CheckBox view) {
        super.bind(view);

        AppCompatCheckBox checkBox = (AppCompatCheckBox) view.findViewById(R.id.cb_eclaiming_beneficiary);
        checkBox.setText(eclaimingBeneficiaryCheckViewModel.getName());

        AppCompatCheckBox checkBox1 = (AppCompatCheckBox) view.findViewById(R.id.cb_eclaiming_beneficiary);
        // A click doesn't write back to the view model, so a later rebind restores the value held
        // here.
        checkBox1.setChecked(eclaimingBeneficiaryCheckViewModel.isChecked());

        AppCompatCheckBox checkBox2 = (AppCompatCheckBox) view.findViewById(R.id.cb_eclaiming_beneficiary);
        checkBox2.setEnabled(eclaimingBeneficiaryCheckViewModel.isEnabled());

        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                BeneficiaryCheckListener listener = beneficiaryCheckListener;
                // With no listener the box still toggles on screen, but nothing is told about the
                // change.
                if (listener != null) {
                    String s = eclaimingBeneficiaryCheckViewModel.getName();
                    AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) view.findViewById(R.id.cb_eclaiming_beneficiary);
                    // A checkbox flips its state before it calls the click listener, so this reads
                    // the new value: an unchecked box clicked once reports true.
                    listener.onBeneficiaryChecked(s, appCompatCheckBox.isChecked());
                }
            }
        };
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) view.findViewById(R.id.cb_eclaiming_beneficiary);
        appCompatCheckBox.setOnClickListener(onClickListener);
    }
}
