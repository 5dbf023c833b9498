package com.selvivan.henner.core

import android.app.Activity
import android.support.v7.app.d
import com.selvivan.henner.core.push.accengage.AccengageController
import com.github.salomonbrys.kodein.aa
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.m
import com.github.salomonbrys.kodein.TypeReference

/**
 * Builds an AccengageController from the dialog-type instance resolved from the container.
 */
object AccengageControllerProvider : (Kodein, Activity) -> AccengageController {


    override fun invoke(kodein: Kodein, param: Activity): AccengageController {
        // The instance bound under the d type reference is cast to d before being passed on.
        val appCompatDialog = (kodein as m).g().c(AppCompatDialogTypeReference() as aa, null) as d
        return AccengageController(appCompatDialog)
    }

    private class AppCompatDialogTypeReference : TypeReference<d>()
}
