/*
 * Kodein creator function producing an AppTagManager from the container's Application.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.selvivan.henner.core

import android.app.Application
import com.selvivan.henner.core.analytics.AppTagManager
import com.github.salomonbrys.kodein.TypeReference
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance

object AppTagManagerBinding : (NoArgBindingKodein) -> AppTagManager {

    /**
     * Empty TypeReference subclass; subclassing fixes Application as the type argument, so it
     * stays readable at runtime.
     */
    class AppTagApplicationTypeRef : TypeReference<Application>()

    /**
     * Each call builds a new manager.
     */
    override fun invoke(bindKodein: NoArgBindingKodein): AppTagManager {
        return AppTagManager(bindKodein.instance<Application>())
    }
}
