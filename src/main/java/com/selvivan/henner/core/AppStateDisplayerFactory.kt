/*
 * Produces an AppStateAndMessagesDisplayer for an Activity-parameterised Kodein factory binding,
 * building it around the untagged Activity registered in the container.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.selvivan.henner.core

import android.app.Activity
import com.github.salomonbrys.kodein.TypeToken
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinAwareBase
import com.github.salomonbrys.kodein.TypeReference

object AppStateDisplayerFactory : (Kodein, Activity) -> AppStateAndMessagesDisplayer {

    override fun invoke(kodein: Kodein, param: Activity): AppStateAndMessagesDisplayer {
        val tag = (kodein as KodeinAwareBase).kodein.Instance(ActivityTypeRef(), null) as Activity
        return AppStateAndMessagesDisplayer(tag)
    }
    /**
     * The generic supertype carries Activity through erasure and makes it the lookup key.
     */
    private class ActivityTypeRef : TypeReference<Activity>()
}
