/*
 * No-argument Kodein binding function in which each invoke constructs a new
 * AppEclaimingInformationProvider without reading anything from the container.
 */
package com.selvivan.henner.core

import com.selvivan.henner.core.refundmanager.AppEclaimingInformationProvider

object AppEclaimingInformationProviderFactory : (com.github.salomonbrys.kodein.bindings.NoArgBindingKodein) -> AppEclaimingInformationProvider {

    override fun invoke(kodein: com.github.salomonbrys.kodein.bindings.NoArgBindingKodein) =
        AppEclaimingInformationProvider()
}
