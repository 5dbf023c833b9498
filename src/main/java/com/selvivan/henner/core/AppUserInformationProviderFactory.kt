/*
 * Kodein no-argument binding in which every invoke returns a newly constructed
 * AppUserInformationProvider and reads nothing from the container.
 */
package com.selvivan.henner.core

import com.selvivan.henner.core.setting.AppUserInformationProvider

object AppUserInformationProviderFactory : (com.github.salomonbrys.kodein.bindings.NoArgBindingKodein) -> AppUserInformationProvider {

    override fun invoke(kodein: com.github.salomonbrys.kodein.bindings.NoArgBindingKodein) =
        AppUserInformationProvider()
}
