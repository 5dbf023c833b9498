/*
 * Rebuilds the refund details list from the current view model each time Epoxy calls buildModels.
 * The rows are a header, the beneficiary, a spacer, one of two spent-amount rows, a spacer, three
 * refund-source rows, the beneficiary's cost, and file-action rows for refunds that were not
 * rejected. Models appear in the order they are added. The context supplies titles, and the
 * listener is handed to both file-action rows, which call back into it when tapped.
 */
package com.selvivan.henner.core.ui.refund.details.epoxy;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.refund.details.listener.OnDisplayRefundFileListener;
import com.selvivan.henner.core.ui.refund.details.model.RefundDetailsViewModel;
import com.selvivan.henner.core.ui.refund.common.BlankMiddleEpoxyModel;
import com.selvivan.henner.core.ui.refund.common.PaperDocumentSpentAmountEpoxyModel;

import lombok.Getter;
import lombok.Setter;

public final class RefundDetailsEpoxyController extends EpoxyController {

    private final Context context;
    private final OnDisplayRefundFileListener onDisplayRefundFileListener;

    /**
     * Chooses between the detailed and the paper-document spent-amount row. Setting it does not
     * request a rebuild, so the change appears only on the next buildModels run.
     */
    private boolean showDetailedSpentAmount;
    @Getter
    @Setter
    private RefundDetailsViewModel viewModel;

    public RefundDetailsEpoxyController(Context context, OnDisplayRefundFileListener onDisplayRefundFileListener) {
        this.context = context;
        this.onDisplayRefundFileListener = onDisplayRefundFileListener;
    }

    public final boolean getShowDetailedSpentAmount() {
        return showDetailedSpentAmount;
    }

    public final void setShowDetailedSpentAmount(boolean showDetailedSpentAmount) {
        this.showDetailedSpentAmount = showDetailedSpentAmount;
    }

    @Override
    protected void buildModels() {
        // Returning early leaves the list empty rather than showing partial rows.
        if (viewModel == null) {
            return;
        }

        new HeaderEpoxyModel(viewModel)
                .id("EclaimingDetailsHeaderEpoxyModel")
                .addTo(this);

        new BeneficiaryInfoEpoxyModel(viewModel.getBeneficiaryName(), viewModel.getWelfareNumber())
                .id("BeneficiaryInfoEpoxyModel")
                .addTo(this);

        new BlankTopEpoxyModel()
                .id("BlankTopEpoxyModel")
                .addTo(this);

        // Exactly one of this row and the next is added, since their conditions are opposite.
        new DetailedSpentAmount(viewModel.getRefundAmount(), viewModel.getExpenseAmount())
                .id("AmountSpentEpoxyModel")
                .addIf(showDetailedSpentAmount, this);

        new PaperDocumentSpentAmountEpoxyModel(viewModel.getRefundAmount())
                .id("SpentAmountEpoxyModel")
                .addIf(!showDetailedSpentAmount, this);

        new BlankMiddleEpoxyModel()
                .id("BlankMiddleEpoxyModel")
                .addTo(this);

        // Each refund-source row uses its title resource id as its model id. This gives the two
        // RefundedByOtherEpoxyModel rows below different ids, although they share a class.
        new RefundedByInsurerEpoxyModel(context.getString(R.string.refund_details_amount_number_henner_insurance_title),
                viewModel.getInsurerRefundAmount(),
                viewModel.getInsurerPaymentDate(),
                viewModel.getInsurerPaymentRecipient())
                .id((Number) R.string.refund_details_amount_number_henner_insurance_title)
                .addTo(this);

        new RefundedByOtherEpoxyModel(context.getString(R.string.refund_details_amount_number_social_insurance_title),
                viewModel.getSocialInsuranceAmount())
                .id((Number) R.string.refund_details_amount_number_social_insurance_title)
                .addTo(this);

        new RefundedByOtherEpoxyModel(context.getString(R.string.refund_details_amount_number_other_insurance_title),
                viewModel.getOtherInsuranceAmount())
                .id((Number) R.string.refund_details_amount_number_other_insurance_title)
                .addTo(this);

        new AtBeneficiaryCostEpoxyModel(viewModel.getAtBeneficiaryCost())
                .id("AtBeneficiaryCostEpoxyModel")
                .addTo(this);

        // The statement-file row is left out for rejected refunds.
        new ClickDisplayRefundFileEpoxyModel(viewModel.getStatementId(), onDisplayRefundFileListener)
                .id("ClickDisplayRefundFileEpoxyModel")
                .addIf(!viewModel.isRejected() , this);

        // Only accepted refunds with a positive demand id offer the confirmation file
        new ClickDisplayEclaimingConfirmationFileEpoxyModel(viewModel.getRefundDemandId(), onDisplayRefundFileListener)
                .id("ClickDisplayEclaimingConfirmationFileEpoxyModel")
                .addIf(!viewModel.isRejected() && viewModel.getRefundDemandId() > 0, this);
    }
}
