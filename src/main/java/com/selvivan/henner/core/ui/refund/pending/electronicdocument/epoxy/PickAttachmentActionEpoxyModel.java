/*
 * Renders one row where the user can attach a document or a picture to an attachment group, with
 * an optional comment and a count of attached items. The controller creates it with the comment,
 * the count, the group id and the picker service. bind fills the row's views and sets both click
 * targets to forward the stored group id to the picker service. All fields are final, so a changed
 * count or comment needs a new model instance.
 */
package com.selvivan.henner.core.ui.refund.pending.electronicdocument.epoxy;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.attachment.utils.AttachmentPickerService;

public final class PickAttachmentActionEpoxyModel extends EpoxyModel<ConstraintLayout> {
    private final String comment;
    /**
     * Zero hides the count label; any other value, including a negative one, is formatted through
     * a plural resource.
     */
    private final int attachmentNumber;
    private final AttachmentPickerService attachmentPickerService;
    /**
     * Passed unchanged to both pickDocument and pickPicture; the controller supplies its
     * refundActLineId here.
     */
    private final int attachmentGroupId;

    public PickAttachmentActionEpoxyModel(String comment, int attachmentNumber,
                                          int attachmentGroupId, AttachmentPickerService attachmentPickerService) {
        this.comment = comment;
        this.attachmentNumber = attachmentNumber;
        this.attachmentGroupId = attachmentGroupId;
        this.attachmentPickerService = attachmentPickerService;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.refund_pending_electronic_document_pick_action_row;
    }

    @Override
    public void bind(final ConstraintLayout view) {
        // A null view leaves the row untouched instead of failing on the first findViewById.
        if (null == view) {
            return;
        }

        // A blank comment (whitespace only) is hidden like a missing one
        if (null == comment || comment.trim().isEmpty()) {
            view.findViewById(R.id.pending_documents_comment).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.pending_documents_comment).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.pending_documents_comment)).setText(comment);
        }

        // The listeners are set again on every bind, so a recycled view always calls back with
        // this model's group id.
        view.findViewById(R.id.view_attached_document)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        attachmentPickerService.pickDocument(attachmentGroupId);
                    }
                });

        view.findViewById(R.id.view_attached_picture)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        attachmentPickerService.pickPicture(attachmentGroupId);
                    }
                });

        // With attachmentNumber 3, the plural form for 3 is chosen and 3 is also the format
        // argument, so the label shows the number itself.
        if (0 == attachmentNumber) {
            view.findViewById(R.id.tv_attachment_number).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.tv_attachment_number).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tv_attachment_number))
                    .setText(view.findViewById(R.id.tv_attachment_number).getContext().getResources()
                            .getQuantityString(R.plurals.messaging_attachments, attachmentNumber, attachmentNumber));
        }
    }
}
