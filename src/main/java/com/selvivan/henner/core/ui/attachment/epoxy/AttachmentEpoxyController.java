/*
 * Turns the attachment view models into Epoxy rows. setAttachments only stores the list.
 * buildModels then creates one AttachmentEpoxyModel per entry with both listeners, and records it
 * in a map from attachment id to model so that showNameError can reach that row. The map is
 * refilled on every build, so after a rebuild it holds no model of an attachment that is gone.
 */
package com.selvivan.henner.core.ui.attachment.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.selvivan.henner.core.ui.attachment.model.AttachmentViewModel;
import com.selvivan.henner.core.ui.attachment.utils.AttachmentNameUpdateListener;
import com.selvivan.henner.core.ui.attachment.utils.AttachmentSwipeActionListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One swipeable row per attachment of the list.
 */
public final class AttachmentEpoxyController extends EpoxyController {

    private final AttachmentNameUpdateListener attachmentNameUpdateListener;
    private final AttachmentSwipeActionListener attachmentSwipeActionListener;
    /**
     * Starts empty, so a build before setAttachments gives no rows instead of failing.
     */
    private List<AttachmentViewModel> attachments = Collections.emptyList();
    /**
     * For a repeated attachment id, the model built later replaces the earlier one in this map.
     */
    private final Map<Long, AttachmentEpoxyModel> models = new HashMap<>();

    public AttachmentEpoxyController(AttachmentNameUpdateListener attachmentNameUpdateListener,
                                     AttachmentSwipeActionListener attachmentSwipeActionListener) {
        this.attachmentNameUpdateListener = attachmentNameUpdateListener;
        this.attachmentSwipeActionListener = attachmentSwipeActionListener;
    }

    /**
     * Only stores the list; a model build must follow.
     */
    public void setAttachments(List<AttachmentViewModel> attachments) {
        this.attachments = attachments;
    }

    /**
     * Shows the error on the name of the attachment of this id, when its row is on screen.
     *
     * @return whether the row could show it
     */
    public boolean showNameError(long attachmentId, String errorMessage) {
        // Looks only among the models of the last build; an id added since then returns false.
        AttachmentEpoxyModel model = models.get(attachmentId);
        if (model == null) {
            return false;
        }
        try {
            model.setError(errorMessage);
            return true;
        } catch (RuntimeException notBound) {
            // The row was never bound: nothing to mark
            return false;
        }
    }

    @Override
    protected void buildModels() {
        // Cleared first so that the map matches exactly the rows of this build; a null name gives
        // 0 as the second part of the id below.
        models.clear();
        for (AttachmentViewModel attachment : attachments) {
            AttachmentEpoxyModel model = new AttachmentEpoxyModel(attachment, attachmentNameUpdateListener, attachmentSwipeActionListener);
            // The name is part of the id so that a renamed or cropped attachment is bound again
            model.id(attachment.attachmentId(), attachment.getName() != null ? attachment.getName().hashCode() : 0).addTo(this);
            models.put(attachment.attachmentId(), model);
        }
    }
}
