/*
 * Shows the details of one refund. It reads the Refund passed under the "refund" argument and
 * hands it to the inherited setRefund. It then runs the inherited view binding and afterwards adds
 * a second amount, formatted in the currency the money was spent in.
 */
package com.selvivan.henner.uhcglobal.refund;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivan.henner.core.fragments.refunds.RefundDetailsFragment;
import com.selvivan.henner.core.models.refund.Refund;
import com.selvivan.henner.core.utils.CurrencyFormatter;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;
import com.selvivan.henner.uhcglobal.R;

import org.apache.commons.lang3.StringUtils;

public class RefundDetailsOldFragment extends RefundDetailsFragment {
	private Refund refund;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		final View rootView = inflater.inflate(R.layout.fragment_refund_details_old, container, false);
		Bundle bundle = this.getArguments();
		if (bundle != null) {
			// The Refund is also kept in this field because bindViews reads it again after the
			// parent's binding has run.
			refund = bundle.getParcelable("refund");
			setRefund(refund);
		}
		bindViews(rootView);
		return rootView;
	}

	@Override
	protected void bindViews(View rootView) {
		super.bindViews(rootView);
		// The extra amount is filled only when the spending currency code is non-empty; otherwise
		// that view keeps whatever the layout gives it.
		if (StringUtils.isNotEmpty(refund.getCodeDeviseDepense())) {
			CustomFontTextView refundAmountSpentOtherCurrencyView = (CustomFontTextView) rootView.findViewById(R.id.cftv_refund_amount_spent_other_currency);
			refundAmountSpentOtherCurrencyView.setText(
				CurrencyFormatter.formatCurrency(refund.getMontantDepenseEnDeviseDepense(), refund.getCodeDeviseDepense()));
		}
	}
}
