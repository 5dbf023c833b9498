/*
 * Kodein creator function that returns a fresh AttachmentManager on every call; the binding
 * context is ignored because nothing is looked up.
 */
package com.selvivan.henner.core

import com.selvivan.henner.core.ui.attachment.utils.AttachmentManager
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

object AttachmentManagerBinding : (NoArgBindingKodein) -> AttachmentManager {

    override fun invoke(bindKodein: NoArgBindingKodein): AttachmentManager {
        return AttachmentManager()
    }
}
