/*
 * Builds a ReimbursementTagManager for a no-argument Kodein binding from the untagged AuthHelper
 * resolved out of the same container, and creates a new manager on every invoke.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.selvivan.henner.core

import com.selvivan.henner.core.analytics.AuthHelper
import com.selvivan.henner.core.analytics.ReimbursementTagManager
import com.github.salomonbrys.kodein.TypeToken
import com.github.salomonbrys.kodein.KodeinAwareBase
import com.github.salomonbrys.kodein.TypeReference

object ReimbursementTagManagerProvider : (com.github.salomonbrys.kodein.bindings.NoArgBindingKodein) -> ReimbursementTagManager {

    override fun invoke(p: com.github.salomonbrys.kodein.bindings.NoArgBindingKodein) = ReimbursementTagManager((p as KodeinAwareBase).kodein.Instance(ReimbursementTagManagerTypeReference(),
            null) as AuthHelper)

    /**
     * Captures AuthHelper, not ReimbursementTagManager, as the generic argument used for the
     * lookup.
     */
    private class ReimbursementTagManagerTypeReference : TypeReference<AuthHelper>()
}
