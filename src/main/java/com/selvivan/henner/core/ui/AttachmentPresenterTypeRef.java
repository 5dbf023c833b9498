/*
 * Captures AttachmentContainer.AttachmentPresenter as the lookup type, keeping the generic
 * argument available at runtime.
 */
package com.selvivan.henner.core.ui;

import com.selvivan.henner.core.ui.attachment.AttachmentContainer;
import com.github.salomonbrys.kodein.TypeReference;

public final class AttachmentPresenterTypeRef extends TypeReference<AttachmentContainer.AttachmentPresenter> {
}
