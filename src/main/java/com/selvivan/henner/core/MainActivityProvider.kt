@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.selvivan.henner.core

import android.app.Activity
import com.selvivan.henner.core.activities.MainActivityBase
import com.github.salomonbrys.kodein.TypeToken
import com.github.salomonbrys.kodein.KodeinAwareBase
import com.github.salomonbrys.kodein.TypeReference

/**
 * Provider for the main activity, resolved from the container by its Activity type reference.
 */
object MainActivityProvider : (com.github.salomonbrys.kodein.bindings.NoArgBindingKodein) -> MainActivityBase {
    /**
     * The lookup is keyed on Activity, and the result is then cast down to MainActivityBase.
     */
    override fun invoke(kodein: com.github.salomonbrys.kodein.bindings.NoArgBindingKodein) =
        (kodein as KodeinAwareBase).kodein.Instance(ActivityTypeReference(), null) as MainActivityBase

    /**
     * Private subclass so the generic type argument Activity is kept at runtime for the lookup.
     */
    private class ActivityTypeReference : TypeReference<Activity>()
}
