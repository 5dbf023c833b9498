/*
 * Declares the two sides of the attachment list screen: the presenter takes the view's clicks plus
 * name, swipe and selection events, and the view shows the list and opens the camera, the file
 * picker and the crop screen. Results come back as calls: a picked or captured file through
 * onAttachmentSelected, and a crop through onPictureCropped.
 */
package com.selvivan.henner.core.ui.attachment;

import android.net.Uri;

import com.selvivan.android.mvp.BasePresenter;
import com.selvivan.henner.core.AppView;
import com.selvivan.henner.core.ui.attachment.model.AttachmentViewModel;
import com.selvivan.henner.core.ui.attachment.utils.AttachmentNameUpdateListener;
import com.selvivan.henner.core.ui.attachment.utils.AttachmentSelectionListener;
import com.selvivan.henner.core.ui.attachment.utils.AttachmentSwipeActionListener;

import java.io.File;
import java.util.List;

/**
 * Contract of the attachment list: the attachments of one group, added from the camera or the
 * device's files, renamed, cropped or deleted.
 */
public interface AttachmentContainer {

    /**
     * Extending the three listener interfaces lets one presenter object receive the list items'
     * events as well as the screen's buttons.
     */
    interface AttachmentPresenter extends BasePresenter, AttachmentNameUpdateListener, AttachmentSwipeActionListener,
            AttachmentSelectionListener {

        /**
         * Adds one more attachment from the source the list was opened for.
         */
        void onAddAttachmentClicked();

        /**
         * Leaves the list once every attachment has a name.
         */
        void onValidateClicked();

        /**
         * The picture being cropped was written to this file.
         */
        void onPictureCropped(File croppedFile);
    }

    interface AttachmentListView extends AppView<AttachmentPresenter> {

        void setAttachments(List<AttachmentViewModel> attachments);

        /**
         * Opens the camera; the picture comes back through onAttachmentSelected.
         */
        void takeAPicture();

        /**
         * Opens the file picker; the file comes back through onAttachmentSelected.
         */
        void pickInGallery();

        /**
         * Opens the crop screen on the source picture, writing the result to the destination.
         */
        void cropPicture(Uri source, Uri destination);

        /**
         * Marks the attachment of this id as needing a name.
         */
        void showNameError(long attachmentId);
    }
}
