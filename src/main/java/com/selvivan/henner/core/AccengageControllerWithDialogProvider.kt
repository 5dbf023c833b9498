/*
 * Follows the same path as AccengageControllerProvider: it resolves the untagged AppCompatActivity
 * from the Kodein container and wraps it in a new AccengageController on each invoke.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.selvivan.henner.core

import android.app.Activity
import android.support.v7.app.AppCompatActivity
import com.selvivan.henner.core.push.accengage.AccengageController
import com.github.salomonbrys.kodein.TypeToken
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinAwareBase
import com.github.salomonbrys.kodein.TypeReference

object AccengageControllerWithDialogProvider : (Kodein, Activity) -> AccengageController {


    override fun invoke(kodein: Kodein, param: Activity): AccengageController {
        val appCompatDialog = (kodein as KodeinAwareBase).kodein.Instance(AppCompatDialogSecondTypeReference(), null) as AppCompatActivity
        return AccengageController(appCompatDialog)
    }

    /**
     * Subclassing keeps AppCompatActivity in the generic supertype, so the type survives erasure
     * and serves as the lookup key.
     */
    private class AppCompatDialogSecondTypeReference : TypeReference<AppCompatActivity>()
}
