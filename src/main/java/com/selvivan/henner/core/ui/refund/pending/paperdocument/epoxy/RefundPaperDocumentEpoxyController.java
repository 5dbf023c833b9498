/*
 * Builds the Epoxy model list for a pending paper-document refund screen from one view model and
 * two display flags. Callers set the view model and flags through the setters, which do not
 * trigger a rebuild themselves, and then ask Epoxy to build models. buildModels reads that state
 * to choose between an expanded detail section and a single DisplayRefundDetailsEpoxyModel that is
 * given the listener. The header always comes first and the address row last, and nothing is built
 * while the view model is null.
 */
package com.selvivan.henner.core.ui.refund.pending.paperdocument.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.selvivan.henner.core.ui.refund.common.RefundBeneficiaryInfosEpoxyModel;
import com.selvivan.henner.core.ui.refund.common.RefundPendingHeaderEpoxyModel;
import com.selvivan.henner.core.ui.refund.common.PaperDocumentSpentAmountEpoxyModel;
import com.selvivan.henner.core.ui.refund.common.model.RefundPendingViewModel;
import com.selvivan.henner.core.ui.refund.details.epoxy.DetailedSpentAmount;
import com.selvivan.henner.core.ui.refund.pending.paperdocument.listener.RefundDetailsListener;
import com.selvivan.henner.core.ui.refund.pending.common.epoxy.DisplayRefundDetailsEpoxyModel;

public final class RefundPaperDocumentEpoxyController extends EpoxyController {
    private RefundPendingViewModel refundPendingViewModel;
    /**
     * When true, buildModels adds the beneficiary and spent-amount rows in place of the
     * DisplayRefundDetailsEpoxyModel.
     */
    private boolean showDetails;
    /**
     * Read only when showDetails is true, where it picks which of the two spent-amount models is
     * added.
     */
    private boolean showDetailedSpentAmount;
    private final RefundDetailsListener paperDocumentListener;

    public RefundPaperDocumentEpoxyController(RefundDetailsListener paperDocumentListener) {
        super();
        this.paperDocumentListener = paperDocumentListener;
    }

    public final RefundPendingViewModel getRefundPendingViewModel() {
        return refundPendingViewModel;
    }

    public final void setRefundPendingViewModel(RefundPendingViewModel refundPendingViewModel) {
        this.refundPendingViewModel = refundPendingViewModel;
    }

    public final boolean getShowDetails() {
        return showDetails;
    }

    public final void setShowDetails(boolean showDetails) {
        this.showDetails = showDetails;
    }

    public final boolean getShowDetailedSpentAmount() {
        return showDetailedSpentAmount;
    }

    public final void setShowDetailedSpentAmount(boolean showDetailedSpentAmount) {
        this.showDetailedSpentAmount = showDetailedSpentAmount;
    }

    @Override
    protected void buildModels() {
        // With no view model set yet, the build produces an empty list.
        if (refundPendingViewModel != null) {
            new RefundPendingHeaderEpoxyModel(refundPendingViewModel).id((CharSequence) "PaperDocumentHeader").addTo(this);

            if (showDetails) {
                new RefundBeneficiaryInfosEpoxyModel(refundPendingViewModel).id((CharSequence) "PaperDocumentBeneficiaryDetails").addTo(this);
                // Exactly one spent-amount model is added: DetailedSpentAmount when
                // showDetailedSpentAmount is true, PaperDocumentSpentAmountEpoxyModel otherwise.
                // Both are constructed with fixed ids on each build, and addIf drops the one whose
                // condition is false.
                new DetailedSpentAmount(refundPendingViewModel.getSpentAmount(), refundPendingViewModel.getSpentAmountDetails())
                        .id((CharSequence) "AmountSpentEpoxyModel")
                        .addIf(showDetailedSpentAmount, this);
                new PaperDocumentSpentAmountEpoxyModel(refundPendingViewModel.getSpentAmount())
                        .id((CharSequence) "PaperDocumentSpentAmount")
                        .addIf(!showDetailedSpentAmount, this);
            } else {
                // Collapsed state: instead of the detail rows, this model receives the listener
                // that reports a details request.
                new DisplayRefundDetailsEpoxyModel(paperDocumentListener).id((CharSequence) "DisplayRefundDetailsEpoxyModel").addTo(this);
            }

            new PaperDocumentAddressEpoxyModel(refundPendingViewModel).id((CharSequence) "PaperDocumentAddress").addTo(this);
        }
    }
}
