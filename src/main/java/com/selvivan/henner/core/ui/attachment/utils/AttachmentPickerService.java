/*
 * Callbacks for choosing an attachment source for a group. An implementer supplies only
 * onCameraSelected and onGallerySelected. The two defaults send a row's document button to the
 * file path and its picture button to the camera, and pass the group id on unchanged.
 */
package com.selvivan.henner.core.ui.attachment.utils;

/**
 * A screen that lets the member add attachments to a group (an invoice, a question, a refund) from
 * the camera or from the files of the device.
 */
public interface AttachmentPickerService {

    /**
     * The member chose to take a picture for this attachment group.
     */
    void onCameraSelected(int attachmentGroupId);

    /**
     * The member chose to pick a file (picture or PDF) for this attachment group.
     */
    void onGallerySelected(int attachmentGroupId);

    /**
     * The "document" button of an attachment row: picks a file.
     */
    default void pickDocument(int attachmentGroupId) {
        // Overriding onGallerySelected changes what this button does as well.
        onGallerySelected(attachmentGroupId);
    }

    /**
     * The "picture" button of an attachment row: takes a picture.
     */
    default void pickPicture(int attachmentGroupId) {
        onCameraSelected(attachmentGroupId);
    }
}
