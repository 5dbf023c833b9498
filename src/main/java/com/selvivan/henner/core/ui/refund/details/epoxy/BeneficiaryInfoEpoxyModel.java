/*
 * Binds one row of the refund details list with the beneficiary's name and, when present, the
 * welfare number formatted through a prefix string resource. The number line is hidden when the
 * value is blank.
 */
package com.selvivan.henner.core.ui.refund.details.epoxy;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;

import kotlin.text.StringsKt;

public final class BeneficiaryInfoEpoxyModel extends EpoxyModel<ConstraintLayout> {

    private final String beneficiaryName;
    private final String welfareNumber;

    public BeneficiaryInfoEpoxyModel(String beneficiaryName, String welfareNumber) {
        this.beneficiaryName = beneficiaryName;
        this.welfareNumber = welfareNumber;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.refund_beneficiary_infos_row;
    }

    @Override
    public void bind(ConstraintLayout constraintLayout) {
        if (constraintLayout == null) {
            return;
        }

        TextView textName = constraintLayout.findViewById(R.id.text_name);
        textName.setText(beneficiaryName);

        // A blank value, such as an empty string or "   ", collapses the number line with GONE so
        // it takes no space in the layout.
        if (StringsKt.isBlank(welfareNumber)) {
            TextView textWelfareNumber = constraintLayout.findViewById(R.id.text_welfare_number);
            textWelfareNumber.setVisibility(View.GONE);
        } else {
            TextView textWelfareNumber = constraintLayout.findViewById(R.id.text_welfare_number);
            // Visibility is set back to VISIBLE because a recycled row may still carry GONE from
            // an earlier bind with a blank number.
            textWelfareNumber.setVisibility(View.VISIBLE);
            textWelfareNumber.setText(constraintLayout.getResources().getString(R.string.refund_beneficiary_nni_prefix,
                    welfareNumber));
        }
    }
}
