package com.selvivan.henner.core

import com.selvivan.henner.core.models.SessionData
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

/**
 * Returns the process-wide SessionData singleton rather than building a new one.
 */
object SessionDataBinding : (NoArgBindingKodein) -> SessionData {

    /**
     * Every resolution shares this one instance.
     */
    override fun invoke(bindKodein: NoArgBindingKodein): SessionData = SessionData.getInstance()
}
