/*
 * Runs the attachment list screen of one attachment group. On each resume it rebuilds the rows
 * from AttachmentManager. The first time only, it also opens the camera or the file picker, as
 * chosen by requestCode. Files that come back through onAttachmentSelected and onPictureCropped
 * are read by FileManager, checked against maxTotalSize and stored in the group. Edit, delete and
 * the two buttons work on that same stored list, and each change ends by sending fresh rows to the
 * view. Cropping takes two steps: onEdit remembers the attachment in croppedAttachment, and
 * onPictureCropped uses it up.
 */
package com.selvivan.henner.core.ui.attachment;

import android.net.Uri;

import com.selvivan.android.mvp.MvpPresenter;
import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.messaging.Attachment;
import com.selvivan.henner.core.ui.attachment.model.AttachmentViewModel;
import com.selvivan.henner.core.ui.attachment.utils.AttachmentChooserKt;
import com.selvivan.henner.core.ui.attachment.utils.AttachmentManager;
import com.selvivan.henner.core.ui.helpers.FileManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the attachment list of one group: opens the camera or the file picker once when the
 * list is first shown, adds the picked files within a total size budget, and renames, crops and
 * deletes them.
 */
public final class AttachmentListPresenter extends MvpPresenter<Navigator, AttachmentContainer.AttachmentListView>
        implements AttachmentContainer.AttachmentPresenter {

    /**
     * Total size of the attachments of a group, in bytes before Base64: 10 MiB.
     */
    public static final long MAX_TOTAL_SIZE = 10485760L;

    private final AttachmentManager attachmentManager;
    private final FileManager fileManager;
    /**
     * Passed to every AttachmentManager call, so every read and write stays within one group.
     */
    private final int attachmentGroupId;
    /**
     * Compared only with CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE in openSource; any other value opens
     * the file picker.
     */
    private final int requestCode;
    /**
     * The limit that fits checks against; it comes from the constructor, so a caller may pass a
     * limit other than MAX_TOTAL_SIZE.
     */
    private final long maxTotalSize;
    /**
     * False until the first resume; it lives in this instance, so a new presenter opens the source
     * again.
     */
    private boolean sourceOpened;
    /**
     * Set by onEdit and cleared by onPictureCropped before it is used, so one crop result replaces
     * at most one attachment, and a crop result with no edit pending is dropped.
     */
    private Attachment croppedAttachment;

    /**
     * @param attachmentGroupId the group whose attachments are listed
     * @param requestCode       {@link AttachmentChooserKt#CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE} to
     *                          take pictures, else files are picked
     * @param maxTotalSize      most bytes that the group's attachments may hold together
     */
    public AttachmentListPresenter(AttachmentContainer.AttachmentListView view, Navigator navigator,
                                   AttachmentManager attachmentManager, FileManager fileManager,
                                   int attachmentGroupId, int requestCode, long maxTotalSize) {
        super(view, navigator);
        this.attachmentManager = attachmentManager;
        this.fileManager = fileManager;
        this.attachmentGroupId = attachmentGroupId;
        this.requestCode = requestCode;
        this.maxTotalSize = maxTotalSize;
    }

    @Override
    public void resume() {
        super.resume();
        // The rows are refreshed before the source opens, so coming back from the camera or the
        // picker still redraws the list.
        showAttachments();
        // Only the first time: coming back from the camera or the picker resumes the list again
        if (!sourceOpened) {
            sourceOpened = true;
            openSource();
        }
    }

    private void openSource() {
        if (requestCode == AttachmentChooserKt.CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
            getView().takeAPicture();
        } else {
            getView().pickInGallery();
        }
    }

    /**
     * Builds a new view-model list on every call and hands the whole list to the view, even when
     * it is empty; the attachment's label fills the extension slot of AttachmentViewModel.
     */
    private void showAttachments() {
        List<AttachmentViewModel> viewModels = new ArrayList<>();
        for (Attachment attachment : attachmentManager.getAttachmentList(attachmentGroupId)) {
            viewModels.add(new AttachmentViewModel(attachment.getIdentifier(), attachment.getName(), attachment.getLabel()));
        }
        getView().setAttachments(viewModels);
    }

    /**
     * Linear search by identifier over the group's current list; returns the first match, or null
     * when no attachment in the group has that id.
     */
    private Attachment findAttachment(long attachmentId) {
        for (Attachment attachment : attachmentManager.getAttachmentList(attachmentGroupId)) {
            if (attachment.getIdentifier() == attachmentId) {
                return attachment;
            }
        }
        return null;
    }

    /**
     * @return whether the attachment fits in the budget (the one it replaces is not counted)
     */
    private boolean fits(Attachment attachment, Attachment replaced) {
        // The group total, minus the replaced attachment's getStatus() value, plus the new one's,
        // must stay strictly below the limit. For example, with a limit of 100, a total of 60 and
        // a replaced value of 20, a new value of 59 gives 99 and fits, while 60 gives 100 and is
        // refused.
        long total = attachmentManager.getAttachmentTotalSize(attachmentGroupId) - (replaced != null ? replaced.getStatus() : 0);
        return total + attachment.getStatus() < maxTotalSize;
    }

    /**
     * Checks run in order: an unreadable file is reported before any size check, and a file that
     * does not fit is never added. The list is redrawn on every path.
     */
    @Override
    public void onAttachmentSelected(int requestCode, File file) {
        // Passes no original, unlike onPictureCropped.
        Attachment attachment = fileManager.readAttachment(file, null);
        if (attachment == null) {
            getView().displayError(R.string.attachment_error_invalid_file);
        } else if (!fits(attachment, null)) {
            getView().displayError(R.string.attachment_max_size_reached);
        } else {
            attachmentManager.addAttachment(attachmentGroupId, attachment);
        }
        showAttachments();
    }

    @Override
    public void onPictureCropped(File croppedFile) {
        // The pending edit is taken and cleared first, so a repeated or late crop result cannot
        // apply twice; with none pending, nothing is read and the list is not redrawn.
        Attachment original = croppedAttachment;
        croppedAttachment = null;
        if (original == null) {
            return;
        }
        Attachment attachment = fileManager.readAttachment(croppedFile, original);
        if (attachment == null) {
            getView().displayError(R.string.attachment_error_invalid_file);
        } else if (!fits(attachment, original)) {
            getView().displayError(R.string.attachment_max_size_reached);
        } else {
            // Same identifier: the cropped picture takes the original's place
            attachmentManager.addAttachment(attachmentGroupId, attachment);
        }
        showAttachments();
    }

    /**
     * Changes the stored attachment in place and does not redraw the rows; requireNames later
     * reads the new name. An unknown id is ignored.
     */
    @Override
    public void onNameChanged(long attachmentId, String name) {
        Attachment attachment = findAttachment(attachmentId);
        if (attachment != null) {
            attachment.setName(name);
        }
    }

    @Override
    public void onEdit(AttachmentViewModel attachmentViewModel) {
        Attachment attachment = findAttachment(attachmentViewModel.attachmentId());
        if (attachment == null) {
            return;
        }
        // A PDF is refused with an error, and croppedAttachment stays as it was.
        if (fileManager.isPdf(attachment)) {
            getView().displayError(R.string.attachment_pdf_not_editable);
            return;
        }
        // Must be set before cropPicture so that onPictureCropped finds the original; the source
        // is the stored file path, and the destination is a new crop file from FileManager.
        croppedAttachment = attachment;
        getView().cropPicture(Uri.fromFile(new File(attachment.getFilePath())), Uri.fromFile(fileManager.createCropFile()));
    }

    @Override
    public void onDelete(AttachmentViewModel attachmentViewModel) {
        // Removes by id without checking that it exists, then redraws.
        attachmentManager.removeAttachment(attachmentGroupId, attachmentViewModel.attachmentId());
        showAttachments();
    }

    @Override
    public void onAddAttachmentClicked() {
        // A new file can be added only when every present attachment has a name; an empty group
        // passes.
        if (requireNames()) {
            openSource();
        }
    }

    @Override
    public void onValidateClicked() {
        // The screen is left only when all names are filled; otherwise the view is pointed at the
        // first unnamed attachment.
        if (requireNames()) {
            getNavigator().goBack();
        }
    }

    /**
     * @return whether every attachment has a name; otherwise the first unnamed one is shown
     */
    private boolean requireNames() {
        for (Attachment attachment : attachmentManager.getAttachmentList(attachmentGroupId)) {
            // A name of only spaces counts as missing ("  " trims to empty). Checking stops at the
            // first gap, so one error shows at a time.
            if (attachment.getName() == null || attachment.getName().trim().isEmpty()) {
                getView().showNameError(attachment.getIdentifier());
                return false;
            }
        }
        return true;
    }

    /**
     * What the attachment list's factory is given: the group, the source, and the size budget.
     */
    public static final class FactoryParameters {

        private final int attachmentGroupId;
        private final int requestCode;
        private final long maxTotalSize;

        /**
         * Holds the same three values as the presenter's last three constructor arguments, in the
         * order that the numbered getters return them.
         */
        public FactoryParameters(int attachmentGroupId, int requestCode, long maxTotalSize) {
            this.attachmentGroupId = attachmentGroupId;
            this.requestCode = requestCode;
            this.maxTotalSize = maxTotalSize;
        }

        /**
         * @return the attachment group
         */
        public int getFirstParameter() {
            return attachmentGroupId;
        }

        /**
         * @return the source: camera or files
         */
        public int getSecondParameter() {
            return requestCode;
        }

        /**
         * @return the size budget in bytes
         */
        public long getThirdParameter() {
            return maxTotalSize;
        }
    }
}
