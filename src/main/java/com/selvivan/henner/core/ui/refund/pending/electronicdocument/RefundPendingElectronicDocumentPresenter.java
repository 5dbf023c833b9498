/*
 * Loads one refund awaiting electronic documents, lets the member pick documents for it and sends
 * them. Each resume fetches the refund, keeps it in refund and shows it with the count of
 * documents already picked. The attachment manager holds those documents under the act line id, so
 * they outlive this presenter. onSendAttachmentsClicked needs the loaded refund for its act code;
 * on success it clears the stored documents, asks for the refund list again and closes the screen.
 * Both requests run on the io scheduler and deliver their states on the main thread.
 */
package com.selvivan.henner.core.ui.refund.pending.electronicdocument;

import android.util.Log;

import com.selvivan.android.mvp.MvpPresenter;
import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.analytics.ReimbursementTagManager;
import com.selvivan.henner.core.models.ErrorState;
import com.selvivan.henner.core.models.Success;
import com.selvivan.henner.core.models.messaging.Attachment;
import com.selvivan.henner.core.models.refund.Refund;
import com.selvivan.henner.core.refundmanager.RefundManager;
import com.selvivan.henner.core.ui.attachment.utils.AttachmentManager;
import com.selvivan.henner.core.ui.helpers.DateFormatter;
import com.selvivan.henner.core.ui.refund.common.model.RefundPendingViewModelMapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Presenter of a refund whose documents can be sent from the app. The picked documents wait in the
 * attachment manager under the refund's act line id until they are sent; once the back end has
 * them, the refund list is fetched again (the refund leaves the pending ones) and the screen closes.
 */
public final class RefundPendingElectronicDocumentPresenter extends MvpPresenter<Navigator, RefundPendingElectronicDocumentContract.View>
        implements RefundPendingElectronicDocumentContract.Presenter {

    /**
     * Log tag, also the prefix of the loading keys given to the view.
     */
    private static final String TAG = "henner.refund";

    private final RefundManager refundManager;
    private final AttachmentManager attachmentManager;
    private final ReimbursementTagManager reimbursementTagManager;
    private final RefundPendingViewModelMapper viewModelMapper;
    private final boolean showDetailedSpentAmount;
    private final int refundCountId;
    private final int refundActLineId;
    /**
     * The refund as last loaded; its act code goes with the documents sent.
     */
    private Refund refund;

    public RefundPendingElectronicDocumentPresenter(RefundPendingElectronicDocumentContract.View view, Navigator navigator,
                                                    RefundManager refundManager, AttachmentManager attachmentManager,
                                                    ReimbursementTagManager reimbursementTagManager, DateFormatter dateFormatter,
                                                    boolean showDetailedSpentAmount, int refundCountId, int refundActLineId) {
        super(view, navigator);
        this.refundManager = refundManager;
        this.attachmentManager = attachmentManager;
        this.reimbursementTagManager = reimbursementTagManager;
        this.viewModelMapper = new RefundPendingViewModelMapper(dateFormatter);
        this.showDetailedSpentAmount = showDetailedSpentAmount;
        this.refundCountId = refundCountId;
        this.refundActLineId = refundActLineId;
    }

    @Override
    public void resume() {
        super.resume();
        // true here; the paper-document presenter passes false.
        reimbursementTagManager.trackRefundPendingDocument(true);
        // Fetched again on every resume, so the screen shows the refund as it stands each time it
        // comes back to the front.
        addToAutoDisposeList(refundManager.getRefund(refundCountId, refundActLineId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                    // Every state sets the loader under a key of its own, distinct from the key of
                    // the send request.
                    getView().setLoadingState(TAG + " getRefund", state.isLoading());
                    if (state instanceof Success) {
                        refund = state.getData();
                        getView().setRefundPendingViewModel(
                                viewModelMapper.map(refund, refundManager.getDefaultManagementUnitAddress()),
                                showDetailedSpentAmount, refundActLineId);
                        // The count is read from the attachment manager, so documents picked
                        // earlier for this act line are counted again.
                        getView().setAttachments(getAttachments().size());
                    } else if (state instanceof ErrorState) {
                        // A failed load leaves refund as it was, so a send stays refused until a
                        // load succeeds; a throwable from the stream itself is only logged.
                        getView().displayError(((ErrorState) state).getError().getMessage());
                    }
                }, throwable -> Log.e(TAG, "pending electronic document", throwable)));
    }

    @Override
    public void onAttachmentSourceSelected(int attachmentId, int requestCode) {
        // Only the request code is passed on; the view reports the file back through
        // onAttachmentPicked.
        getView().pickAttachment(requestCode);
    }

    @Override
    public void onAttachmentPicked(Attachment attachment) {
        // A null file shows an error and stores nothing, so the count stays as it was.
        if (attachment == null) {
            getView().displayError(R.string.refund_attachment_unreadable);
            return;
        }
        // Stored under the act line id, the same key getAttachments reads from.
        attachmentManager.addAttachment(refundActLineId, attachment);
        getView().setAttachments(getAttachments().size());
    }

    @Override
    public void onDetailsClicked() {
        getView().showDetails();
    }

    @Override
    public void onSendAttachmentsClicked() {
        List<Attachment> attachments = getAttachments();
        // Nothing is sent before the refund is known and a document is picked
        if (refund == null || attachments.isEmpty()) {
            getView().displayError(R.string.refund_attachment_missing);
            return;
        }
        // The act code of the loaded refund goes with the two ids and every stored document.
        addToAutoDisposeList(refundManager.sendRefundAttachments(refundCountId, refundActLineId, refund.getCodeActe(), attachments)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                    getView().setLoadingState(TAG + " sendRefundAttachments", state.isLoading());
                    if (state instanceof Success) {
                        // The stored documents are cleared only once the back end has them, so a
                        // failed send keeps them for another try; the list refresh lets the refund
                        // leave the pending ones before the screen closes.
                        reimbursementTagManager.trackRefundDocumentsSent();
                        attachmentManager.clearAttachments(refundActLineId);
                        refundManager.refreshRefundList();
                        getView().displayInformativeAlertDialog(R.string.refund_attachment_sent);
                        getNavigator().goBack();
                    } else if (state instanceof ErrorState) {
                        getView().displayError(((ErrorState) state).getError().getMessage());
                    }
                }, throwable -> Log.e(TAG, "send refund attachments", throwable)));
    }

    /**
     * Reads the attachment manager on each call rather than keeping a list here.
     */
    private List<Attachment> getAttachments() {
        return attachmentManager.getAttachmentList(refundActLineId);
    }
}
