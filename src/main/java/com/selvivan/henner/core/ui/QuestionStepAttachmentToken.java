/*
 * Kodein type token capturing AttachmentManager, used by the question-step presenter's dependency
 * lookup.
 */
package com.selvivan.henner.core.ui;

import com.selvivan.henner.core.ui.attachment.utils.AttachmentManager;
import com.github.salomonbrys.kodein.TypeReference;

public final class QuestionStepAttachmentToken
    extends TypeReference<AttachmentManager> {}
