/*
 * Builds the rows for a pending refund that still needs electronic documents: a header, then
 * either a details button or the beneficiary and spent amount rows, then a documents-needed title,
 * the attachment picker row and a send button. Callers set the view model and the showDetails and
 * showDetailedSpentAmount flags, then trigger a build. Among these methods, only
 * updateAttachmentNumber calls requestModelBuild itself. No rows are added while the view model is
 * null. The listeners and the picker service are handed on to the rows that raise click events.
 */
package com.selvivan.henner.core.ui.refund.pending.electronicdocument.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.selvivan.henner.core.ui.attachment.utils.AttachmentPickerService;
import com.selvivan.henner.core.ui.refund.common.DocumentsNeededTitleEpoxyModel;
import com.selvivan.henner.core.ui.refund.common.PaperDocumentSpentAmountEpoxyModel;
import com.selvivan.henner.core.ui.refund.common.RefundBeneficiaryInfosEpoxyModel;
import com.selvivan.henner.core.ui.refund.common.RefundPendingHeaderEpoxyModel;
import com.selvivan.henner.core.ui.refund.common.model.RefundPendingViewModel;
import com.selvivan.henner.core.ui.refund.details.epoxy.DetailedSpentAmount;
import com.selvivan.henner.core.ui.refund.pending.common.epoxy.DisplayRefundDetailsEpoxyModel;
import com.selvivan.henner.core.ui.refund.pending.electronicdocument.listener.PendingElectronicDocumentListener;
import com.selvivan.henner.core.ui.refund.pending.paperdocument.listener.RefundDetailsListener;

public final class RefundPendingElectronicDocumentEpoxyController extends EpoxyController {

    /**
     * Only passed to DisplayRefundDetailsEpoxyModel, the row shown while details are hidden.
     */
    private final RefundDetailsListener pendingPaperDocumentListener;
    private final PendingElectronicDocumentListener pendingElectronicDocumentListener;
    private final AttachmentPickerService attachmentPickerService;
    /**
     * Null until set; buildModels adds no rows while it is null.
     */
    private RefundPendingViewModel refundPendingViewModel;
    private boolean showDetailedSpentAmount;
    private boolean showDetails;
    /**
     * Starts at 0, which hides the count label in the picker row until updateAttachmentNumber sets
     * another value.
     */
    private int attachmentNumber;
    /**
     * Set to 1 in the constructor and passed to the picker row as its attachment group id, so
     * every pick request carries this value.
     */
    private int refundActLineId;

    public RefundPendingElectronicDocumentEpoxyController(final RefundDetailsListener pendingPaperDocumentListener,
                                                          final PendingElectronicDocumentListener pendingElectronicDocumentListener,
                                                          AttachmentPickerService attachmentPickerService) {
        this.pendingPaperDocumentListener = pendingPaperDocumentListener;
        this.pendingElectronicDocumentListener = pendingElectronicDocumentListener;
        this.attachmentPickerService = attachmentPickerService;
        refundActLineId = 1;
    }

    public final RefundPendingViewModel getRefundPendingViewModel() {
        return refundPendingViewModel;
    }

    /**
     * This setter does not request a rebuild; the new model is used by the next buildModels call.
     */
    public final void setRefundPendingViewModel(RefundPendingViewModel refundPendingViewModel) {
        this.refundPendingViewModel = refundPendingViewModel;
    }

    public final boolean getShowDetailedSpentAmount() {
        return showDetailedSpentAmount;
    }

    public final void setShowDetailedSpentAmount(final boolean showDetailedSpentAmount) {
        this.showDetailedSpentAmount = showDetailedSpentAmount;
    }

    public final boolean getShowDetails() {
        return showDetails;
    }

    /**
     * Like the other setters, this only stores the flag; the rows change on the next build.
     */
    public final void setShowDetails(final boolean showDetails) {
        this.showDetails = showDetails;
    }

    public final int getRefundActLineId() {
        return refundActLineId;
    }

    public final void setRefundActLineId(final int refundActLineId) {
        this.refundActLineId = refundActLineId;
    }

    /**
     * Stores the count and requests a rebuild, so the picker row gets a new id and is recreated
     * with the new count.
     */
    public final void updateAttachmentNumber(int attachmentNumber) {
        this.attachmentNumber = attachmentNumber;
        requestModelBuild();
    }

    @Override
    protected void buildModels() {
        if (null != refundPendingViewModel) {

            new RefundPendingHeaderEpoxyModel(refundPendingViewModel)
                    .id("RefundPendingHeaderEpoxyModel")
                    .addTo(this);

            // The button and the detail rows exclude each other: with showDetails false only the
            // button is added, and with true the beneficiary row and one spent amount row are
            // added.
            new DisplayRefundDetailsEpoxyModel(pendingPaperDocumentListener)
                    .id("DisplayRefundDetailsEpoxyModel")
                    .addIf(!showDetails, this);

            new RefundBeneficiaryInfosEpoxyModel(refundPendingViewModel)
                    .id("ElectronicDocumentBeneficiaryDetailsEpoxyModel")
                    .addIf(showDetails, this);

            // showDetailedSpentAmount chooses the spent amount row. For example, true/true adds
            // DetailedSpentAmount and true/false adds PaperDocumentSpentAmountEpoxyModel. With
            // showDetails false, neither row is added.
            new DetailedSpentAmount(refundPendingViewModel.getSpentAmount(), refundPendingViewModel.getSpentAmountDetails())
                    .id("AmountSpentEpoxyModel")
                    .addIf(showDetails && showDetailedSpentAmount, this);

            new PaperDocumentSpentAmountEpoxyModel(refundPendingViewModel.getSpentAmount())
                    .id("SpentAmountEpoxyModel")
                    .addIf(showDetails && !showDetailedSpentAmount, this);

            new DocumentsNeededTitleEpoxyModel()
                    .id("DocumentsNeededTitleEpoxyModel")
                    .addTo(this);

            // The id includes the count, the line id and the comment (e.g.
            // "PickAttachmentActionEpoxyModel3_12_text"), so a change in any of them gives a new id
            // and the row is replaced rather than diffed as unchanged.
            new PickAttachmentActionEpoxyModel(refundPendingViewModel.getComment(), attachmentNumber, refundActLineId, attachmentPickerService)
                    .id("PickAttachmentActionEpoxyModel" + attachmentNumber + "_" + refundActLineId + "_" + refundPendingViewModel.getComment())
                    .addTo(this);

            // Added last, so the send button always follows the picker row.
            new SendAttachmentActionEpoxyModel(pendingElectronicDocumentListener)
                    .id("SendAttachmentActionEpoxyModel")
                    .addTo(this);
        }
    }
}
