package com.selvivan.henner.core

import android.app.Activity
import com.github.salomonbrys.kodein.TypeReference
import com.github.salomonbrys.kodein.a
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

object AppFragmentNavigatorBinding: (NoArgBindingKodein) -> AppFragmentNavigator {
    class AppFragmentNavigatorType: TypeReference<AppFragmentNavigator>()
    class ActivityType: TypeReference<Activity>()
    /**
     * Kept apart from ActivityType: this one keys the curried argument, the other looks up the
     * activity.
     */
    class ActivityTypeRef: TypeReference<Activity>()

    // Resolves the navigator through the factory curried with the current activity
    override operator fun invoke(kodein: NoArgBindingKodein): AppFragmentNavigator {
        /**
         * Curries the navigator factory with the current activity, then resolves the navigator
         * untagged, so each call yields what that factory builds for this activity.
         */
        return a(a(kodein, ActivityTypeRef(), kodein.g().c(ActivityType(), null)), AppFragmentNavigatorType(), null)
    }
}
