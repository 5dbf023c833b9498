/*
 * Supplies an AccengageInAppTagController to Kodein: the object is itself a function from the
 * binding context to the controller, so it can be passed wherever a creator lambda is expected.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.selvivan.henner.core

import android.app.Application
import com.selvivan.henner.core.push.accengage.AccengageInAppTagController
import com.github.salomonbrys.kodein.TypeReference
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance

object AccengageInAppTagBinding : (NoArgBindingKodein) -> AccengageInAppTagController {

    class ApplicationTypeRef : TypeReference<Application>()

    override fun invoke(bindKodein: NoArgBindingKodein): AccengageInAppTagController =
            AccengageInAppTagController(
                    bindKodein.instance<Application>()
            )
}
