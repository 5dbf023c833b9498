/*
 * Builds an AccengageController for a Kodein factory binding by taking the AppCompatActivity bound
 * in the container and passing it to the controller's constructor.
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

object AccengageControllerProvider : (Kodein, Activity) -> AccengageController {


    override fun invoke(kodein: Kodein, param: Activity): AccengageController {
        // A null tag means only the untagged AppCompatActivity binding matches, and the cast to
        // KodeinAwareBase throws ClassCastException for any other container type.
        val appCompatDialog = (kodein as KodeinAwareBase).kodein.Instance(AppCompatDialogTypeReference(), null) as AppCompatActivity
        return AccengageController(appCompatDialog)
    }

    private class AppCompatDialogTypeReference : TypeReference<AppCompatActivity>()
}
