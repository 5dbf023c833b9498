/*
 * Renders the row holding the send button; a click calls onSendAttachmentsClicked on the listener
 * given at construction. The click handler is set again on each bind, after super.bind, so a
 * recycled view always calls this model's listener.
 */
package com.selvivan.henner.core.ui.refund.pending.electronicdocument.epoxy;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.refund.pending.electronicdocument.listener.PendingElectronicDocumentListener;

public final class SendAttachmentActionEpoxyModel extends EpoxyModel<ConstraintLayout> {
    private final PendingElectronicDocumentListener pendingElectronicDocumentListener;

    /**
     * The controller passes its own listener here, and the model keeps no other state.
     */
    public SendAttachmentActionEpoxyModel(PendingElectronicDocumentListener pendingElectronicDocumentListener) {
        this.pendingElectronicDocumentListener = pendingElectronicDocumentListener;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.refund_pending_electronic_document_send_action_row;
    }

    @Override
    public void bind(final ConstraintLayout view) {
        super.bind(view);

        view.findViewById(R.id.btn_send)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        pendingElectronicDocumentListener.onSendAttachmentsClicked();
                    }
                });
    }
}
