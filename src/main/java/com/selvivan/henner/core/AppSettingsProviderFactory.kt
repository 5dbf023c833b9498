/*
 * Creates an AppSettingsProvider for a no-argument Kodein binding by resolving its SessionManager
 * dependency from the same container, so a SessionManager binding has to be registered there for
 * this lookup to succeed.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.selvivan.henner.core

import com.selvivan.henner.core.setting.AppSettingsProvider
import com.selvivan.henner.core.models.SessionManager
import com.github.salomonbrys.kodein.TypeToken
import com.github.salomonbrys.kodein.KodeinAwareBase
import com.github.salomonbrys.kodein.TypeReference

object AppSettingsProviderFactory : (com.github.salomonbrys.kodein.bindings.NoArgBindingKodein) -> AppSettingsProvider {

    override fun invoke(kodein: com.github.salomonbrys.kodein.bindings.NoArgBindingKodein): AppSettingsProvider {
        // The null tag means only the untagged SessionManager binding matches.
        val tag = (kodein as KodeinAwareBase).kodein.Instance(UserModelTypeReference(), null) as SessionManager
        return AppSettingsProvider(tag)
    }
    private class UserModelTypeReference : TypeReference<SessionManager>()
}
