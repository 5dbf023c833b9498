/*
 * Shows a refund's beneficiary in one row: the insured name is always set, and the welfare number
 * line appears, formatted with a prefix string, only when that number is not blank. Epoxy inflates
 * the layout from getDefaultLayout and then calls bind to fill it from the view model given to the
 * constructor.
 */
package com.selvivan.henner.core.ui.refund.common;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.refund.common.model.RefundPendingViewModel;

import kotlin.text.StringsKt;

/**
 * A model representing the beneficiary of a refund pending.
 * It shows the beneficiary name and, when there is one, the welfare number.
 */
public final class RefundBeneficiaryInfosEpoxyModel extends EpoxyModel<ConstraintLayout> {

	/**
	 * Source of the insured name and welfare number; it is fixed for the life of this model.
	 */
	private final RefundPendingViewModel viewModel;

	public RefundBeneficiaryInfosEpoxyModel(final RefundPendingViewModel refundPendingViewModel) {
		super();
		viewModel = refundPendingViewModel;
	}

	@Override
	protected int getDefaultLayout() {
		return R.layout.refund_beneficiary_infos_row;
	}

	@Override
	public void bind(final ConstraintLayout constraintLayout) {
		// A null layout skips binding entirely, leaving the row unfilled.
		if (constraintLayout != null) {
			TextView refundPendingInsuredNameTxt = (TextView) constraintLayout.findViewById(R.id.text_name);
			refundPendingInsuredNameTxt.setText(viewModel.getInsuredName());

			// isBlank counts empty and whitespace-only text as blank, so a number of "  " hides
			// the line just like "".
			if (StringsKt.isBlank(viewModel.getWelfareNumber())) {
				TextView nniTextView = (TextView) constraintLayout.findViewById(R.id.text_welfare_number);
				nniTextView.setVisibility(View.GONE);
			} else {
				TextView nniTextView = (TextView) constraintLayout.findViewById(R.id.text_welfare_number);
				// Visibility is reset here because a recycled row may still be GONE from an
				// earlier bind with a blank number.
				nniTextView.setVisibility(View.VISIBLE);
				nniTextView.setText(constraintLayout.getResources().getString(R.string.refund_beneficiary_nni_prefix, viewModel.getWelfareNumber()));
			}
		}
	}

}
