package com.selvivan.henner.core

import android.app.Activity
import com.selvivan.henner.core.activities.AbstractMainActivity
import com.github.salomonbrys.kodein.aa
import com.github.salomonbrys.kodein.m
import com.github.salomonbrys.kodein.TypeReference

/**
 * Provider for the main activity, resolved from the container by its Activity type reference.
 */
object MainActivityProvider : (com.github.salomonbrys.kodein.bindings.NoArgBindingKodein) -> AbstractMainActivity {
    /**
     * The lookup is keyed on Activity, and the result is then cast down to AbstractMainActivity.
     */
    override fun invoke(kodein: com.github.salomonbrys.kodein.bindings.NoArgBindingKodein) =
        (kodein as m).g().c(ActivityTypeReference() as aa, null) as AbstractMainActivity

    /**
     * Private subclass so the generic type argument Activity is kept at runtime for the lookup.
     */
    private class ActivityTypeReference : TypeReference<Activity>()
}
