/*
 * Supplies an AppFragmentNavigator to the container: it resolves the bound Activity, then passes
 * it as the argument of a factory binding for the navigator type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.selvivan.henner.core

import android.app.Activity
import com.github.salomonbrys.kodein.TypeReference
import com.github.salomonbrys.kodein.Instance
import com.github.salomonbrys.kodein.With
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

object AppFragmentNavigatorBinding: (NoArgBindingKodein) -> AppFragmentNavigator {
    class AppFragmentNavigatorType: TypeReference<AppFragmentNavigator>()
    /**
     * ActivityType keys the lookup of the bound Activity, while ActivityTypeRef declares the
     * argument type the factory takes; both name Activity but serve different steps.
     */
    class ActivityType: TypeReference<Activity>()
    class ActivityTypeRef: TypeReference<Activity>()

    // Resolves the navigator through the factory curried with the current activity
    override operator fun invoke(kodein: NoArgBindingKodein): AppFragmentNavigator {
        return kodein.With(ActivityTypeRef(), kodein.kodein.Instance(ActivityType(), null)).Instance(AppFragmentNavigatorType(), null)
    }
}
