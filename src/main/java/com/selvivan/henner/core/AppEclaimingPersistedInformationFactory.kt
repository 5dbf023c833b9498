/*
 * No-argument Kodein binding function in which each invoke constructs a new
 * AppEclaimingPersistedInformation without resolving any dependency from the container.
 */
package com.selvivan.henner.core

import com.selvivan.henner.core.refund.AppEclaimingPersistedInformation

object AppEclaimingPersistedInformationFactory : (com.github.salomonbrys.kodein.bindings.NoArgBindingKodein) -> AppEclaimingPersistedInformation {

    override fun invoke(kodein: com.github.salomonbrys.kodein.bindings.NoArgBindingKodein) =
        AppEclaimingPersistedInformation()

}
