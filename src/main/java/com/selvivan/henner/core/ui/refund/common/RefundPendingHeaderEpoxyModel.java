/*
 * Fills a refund header row with the act title and act date taken from the view model. Epoxy
 * inflates the layout from getDefaultLayout and then calls bind, which writes both texts without
 * any formatting.
 */
package com.selvivan.henner.core.ui.refund.common;

import android.support.constraint.ConstraintLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.refund.common.model.RefundPendingViewModel;

/**
 * A model representing the header of a refund pending.
 * In this header, there is information about the document act.
 */
public final class RefundPendingHeaderEpoxyModel extends EpoxyModel<ConstraintLayout> {

	/**
	 * Supplies the act title and act date; it is fixed once the model is built.
	 */
	private final RefundPendingViewModel viewModel;

	public RefundPendingHeaderEpoxyModel(final RefundPendingViewModel refundPendingViewModel) {
		super();
		viewModel = refundPendingViewModel;
	}

	@Override
	protected int getDefaultLayout() {
		return R.layout.refund_pending_header_row;
	}

	@Override
	public void bind(final ConstraintLayout constraintLayout) {
		// A null layout leaves both texts unset; otherwise the view model's strings are shown
		// exactly as it returns them.
		if (constraintLayout != null) {
			final TextView refundPendingPaperDocumentActTitleTxt = (TextView) constraintLayout.findViewById(R.id.refund_pending_paper_document_act_title);
			refundPendingPaperDocumentActTitleTxt.setText(viewModel.getActTitle());

			final TextView refundPendingPaperDocumentActDateTxt = (TextView) constraintLayout.findViewById(R.id.refund_pending_paper_document_act_date);
			refundPendingPaperDocumentActDateTxt.setText(viewModel.getActDate());
		}
	}

}
