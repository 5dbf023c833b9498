/*
 * Kodein creator function for FileManager, which needs only the Application.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.selvivan.henner.core

import android.app.Application
import com.selvivan.henner.core.ui.helpers.FileManager
import com.github.salomonbrys.kodein.TypeReference
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance

object FileManagerBinding : (NoArgBindingKodein) -> FileManager {

    class FileManagerApplicationTypeRef : TypeReference<Application>()

    /**
     * Each call constructs a new FileManager; resolution fails if no Application is bound in the
     * container.
     */
    override fun invoke(bindKodein: NoArgBindingKodein): FileManager {
        return FileManager(bindKodein.instance<Application>())
    }
}
