/*
 * Epoxy model for one row that shows a pending-documents comment and an address, both read from
 * the RefundPendingViewModel given at construction; RefundPaperDocumentEpoxyController adds it as
 * the last model of every build.
 */
package com.selvivan.henner.core.ui.refund.pending.paperdocument.epoxy;

import android.support.constraint.ConstraintLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.refund.common.model.RefundPendingViewModel;

public final class PaperDocumentAddressEpoxyModel extends EpoxyModel<ConstraintLayout> {
    private final RefundPendingViewModel refundPendingViewModel;

    public PaperDocumentAddressEpoxyModel(RefundPendingViewModel refundPendingViewModel) {
        super();
        this.refundPendingViewModel = refundPendingViewModel;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.refund_pending_paper_document_address_row;
    }

    @Override
    public void bind(ConstraintLayout layout) {
        // A null layout leaves the row untouched; otherwise both text views are refilled on each
        // bind, so a re-bound row picks up the view model's current values.
        if (layout != null) {
            TextView commentView = (TextView) layout.findViewById(R.id.pending_documents_comment);
            commentView.setText(refundPendingViewModel.getPendingDocumentsComment());
            TextView addressView = (TextView) layout.findViewById(R.id.henner_address);
            addressView.setText(refundPendingViewModel.getAddress());
        }
    }
}
