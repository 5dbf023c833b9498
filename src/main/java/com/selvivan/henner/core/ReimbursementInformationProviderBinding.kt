/*
 * Creates an AppReimbursementInformationProvider for the container; its only input is the session
 * object, and no container lookups are made.
 */
package com.selvivan.henner.core

import com.selvivan.henner.core.models.SessionManager
import com.selvivan.henner.core.refundmanager.AppReimbursementInformationProvider
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

object ReimbursementInformationProviderBinding: (NoArgBindingKodein) -> AppReimbursementInformationProvider {
    override operator fun invoke(kodein: NoArgBindingKodein): AppReimbursementInformationProvider {
        // Skips the container and uses the shared SessionManager instance directly.
        val sessionData = SessionManager.getInstance()
        // Each invoke constructs a new provider around the object that getInstance returned.
        return AppReimbursementInformationProvider(sessionData)
    }

}
