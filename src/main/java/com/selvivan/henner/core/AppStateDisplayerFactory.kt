package com.selvivan.henner.core

import android.app.Activity
import com.github.salomonbrys.kodein.aa
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.m
import com.github.salomonbrys.kodein.TypeReference

/**
 * Factory taking the Kodein container and an Activity; the displayer is built from the Activity
 * resolved through the container.
 */
object AppStateDisplayerFactory : (Kodein, Activity) -> AppStateAndMessagesDisplayer {

    override fun invoke(kodein: Kodein, param: Activity): AppStateAndMessagesDisplayer {
        // The resolved instance is cast to Activity, so a binding of another type fails here with
        // ClassCastException.
        val tag = (kodein as m).g().c(ActivityTypeRef() as aa, null) as Activity
        return AppStateAndMessagesDisplayer(tag)
    }
    private class ActivityTypeRef : TypeReference<Activity>()
}
