/*
 * Builds a DashboardTagManager for a no-argument Kodein binding by resolving the untagged
 * AuthHelper from the container and passing it to the constructor.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.selvivan.henner.core

import com.selvivan.henner.core.analytics.AuthHelper
import com.selvivan.henner.core.analytics.DashboardTagManager
import com.github.salomonbrys.kodein.TypeToken
import com.github.salomonbrys.kodein.KodeinAwareBase
import com.github.salomonbrys.kodein.TypeReference

object DashboardTagManagerProvider : (com.github.salomonbrys.kodein.bindings.NoArgBindingKodein) -> DashboardTagManager {

    override fun invoke(p: com.github.salomonbrys.kodein.bindings.NoArgBindingKodein) = DashboardTagManager((p as KodeinAwareBase).kodein.Instance(DashboardTagManagerTypeReference(),
            null) as AuthHelper)

    /**
     * Despite its name, this token captures AuthHelper, which is the type that is actually looked
     * up.
     */
    private class DashboardTagManagerTypeReference : TypeReference<AuthHelper>()
}
