/*
 * Callbacks from a swiped attachment row; each gets the row's view model, from which the receiver
 * reads the attachment id.
 */
package com.selvivan.henner.core.ui.attachment.utils;

import com.selvivan.henner.core.ui.attachment.model.AttachmentViewModel;

/**
 * The actions behind a swiped attachment row.
 */
public interface AttachmentSwipeActionListener {

    /**
     * Crop the attachment's picture.
     */
    void onEdit(AttachmentViewModel attachmentViewModel);

    void onDelete(AttachmentViewModel attachmentViewModel);
}
