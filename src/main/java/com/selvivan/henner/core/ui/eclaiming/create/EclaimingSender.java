/*
 * Gathers every attachment of the claim being created and submits it. getInvoiceAttachments walks
 * the claim manager's invoices and pulls each invoice's attachment group from the attachment
 * manager by its 1-based position. send appends the caller's extra attachments and the answers,
 * then runs the creation request on an I/O thread. Back on the main thread, after success it
 * clears the stored attachments and picks the end screen from needsOriginalInvoices. The form
 * presenter calls send directly when there is no question step.
 */
package com.selvivan.henner.core.ui.eclaiming.create;

import com.selvivan.henner.core.AppView;
import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.models.ErrorState;
import com.selvivan.henner.core.models.Success;
import com.selvivan.henner.core.models.ViewState;
import com.selvivan.henner.core.models.eclaiming.EclaimingAnswer;
import com.selvivan.henner.core.models.messaging.Attachment;
import com.selvivan.henner.core.models.eclaiming.response.CreateEclaimingResponse;
import com.selvivan.henner.core.refundmanager.EclaimingManager;
import com.selvivan.henner.core.ui.attachment.utils.AttachmentManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends the e-claim being created, from the last step of its creation (the form, or the question
 * step when there are questions), then shows its end: the confirmation when originals must be
 * posted, else the end dialog.
 */
public final class EclaimingSender {

    /**
     * Key for the view's loading indicator, used both to show it and to hide it.
     */
    private static final String LOADING_TAG = "EclaimingSender";

    private final EclaimingManager eclaimingManager;
    private final AttachmentManager attachmentManager;
    private final Navigator navigator;

    public EclaimingSender(EclaimingManager eclaimingManager, AttachmentManager attachmentManager, Navigator navigator) {
        this.eclaimingManager = eclaimingManager;
        this.attachmentManager = attachmentManager;
        this.navigator = navigator;
    }

    /**
     * @return the attachments of every invoice, in invoice order (an invoice's attachment group is
     *         its 1-based position)
     */
    public List<Attachment> getInvoiceAttachments() {
        // A new list is built on each call, so send can append to it without altering any list the
        // attachment manager holds.
        List<Attachment> attachments = new ArrayList<>();
        // Position runs from 1 to the invoice count inclusive: with 3 invoices, groups 1, 2 and 3
        // are read in that order, and with no invoices the result is empty.
        for (int position = 1; position <= eclaimingManager.getInvoices().size(); position++) {
            attachments.addAll(attachmentManager.getAttachmentList(position));
        }
        return attachments;
    }

    /**
     * Sends the e-claim with the invoices' attachments, these other attachments and these answers.
     *
     * @return the subscription to the sending
     */
    public Disposable send(final AppView view, List<Attachment> otherAttachments, List<EclaimingAnswer> answers) {
        List<Attachment> attachments = getInvoiceAttachments();
        attachments.addAll(otherAttachments);
        return eclaimingManager.createEclaiming(attachments, answers, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ViewState<CreateEclaimingResponse>>() {
                    @Override
                    public void accept(ViewState<CreateEclaimingResponse> state) {
                        view.setLoadingState(LOADING_TAG, state.isLoading());
                        if (state instanceof Success) {
                            // Stored attachments are cleared only after Success, so after an error
                            // they stay in place and the member can send again without adding them
                            // anew.
                            attachmentManager.clearData();
                            if (eclaimingManager.needsOriginalInvoices()) {
                                navigator.showEclaimingConfirmation();
                            } else {
                                navigator.showEclaimingEndDialog();
                            }
                        } else if (state instanceof ErrorState) {
                            view.displayError(((ErrorState) state).getError().getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On the error path the indicator is switched off, and String.valueOf
                        // shows "null" rather than passing a null message.
                        view.setLoadingState(LOADING_TAG, false);
                        view.displayError(String.valueOf(throwable.getMessage()));
                    }
                });
    }
}
