/*
 * Acts as a Kodein creator function for AccengageUserActivityTrackingController, pulling the
 * Application from the container and handing it to the constructor; an Application binding must
 * exist before this is resolved.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.selvivan.henner.core

import android.app.Application
import com.selvivan.henner.core.push.accengage.AccengageUserActivityTrackingController
import com.github.salomonbrys.kodein.TypeReference
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance

object AccengageUserActivityTrackingBinding : (NoArgBindingKodein) -> AccengageUserActivityTrackingController {

    class ApplicationTypeReference : TypeReference<Application>()

    /**
     * Each call builds a new controller.
     */
    override fun invoke(bindKodein: NoArgBindingKodein): AccengageUserActivityTrackingController =
            AccengageUserActivityTrackingController(
                    bindKodein.instance<Application>())
}
