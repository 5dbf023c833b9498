/*
 * Contract between the screen of a refund awaiting electronic documents and its presenter. A
 * document is added in a round trip: the presenter is told the chosen source and asks the view to
 * pick from it. The view hands the file back through onAttachmentPicked, and the presenter answers
 * with the new count through setAttachments. Sending is a separate click, so nothing leaves the
 * device before it.
 */
package com.selvivan.henner.core.ui.refund.pending.electronicdocument;

import com.selvivan.android.mvp.BasePresenter;
import com.selvivan.henner.core.AppView;
import com.selvivan.henner.core.models.messaging.Attachment;
import com.selvivan.henner.core.ui.refund.common.model.RefundPendingViewModel;

/**
 * A refund whose awaited documents can be sent from the app: the member picks them from the camera
 * or the files of the device, then sends them.
 */
public interface RefundPendingElectronicDocumentContract {

    interface Presenter extends BasePresenter {

        /**
         * @param requestCode where to pick from: AttachmentChooserKt's camera or gallery code
         */
        void onAttachmentSourceSelected(int attachmentId, int requestCode);

        /**
         * @param attachment the picked file, null when it could not be read
         */
        void onAttachmentPicked(Attachment attachment);

        void onDetailsClicked();

        void onSendAttachmentsClicked();
    }

    interface View extends AppView<Presenter> {

        /**
         * Also receives the act line id of the refund and whether the spent amount is shown in
         * detail, both as the presenter was built with them.
         */
        void setRefundPendingViewModel(RefundPendingViewModel refundPendingViewModel, boolean showDetailedSpentAmount,
                                       int refundActLineId);

        /**
         * Shows how many documents are ready to be sent.
         */
        void setAttachments(int attachmentNumber);

        void showDetails();

        /**
         * Opens the camera or the files of the device, then hands the chosen file to
         * {@link Presenter#onAttachmentPicked(Attachment)}.
         *
         * @param requestCode AttachmentChooserKt's camera or gallery code
         */
        void pickAttachment(int requestCode);
    }
}
