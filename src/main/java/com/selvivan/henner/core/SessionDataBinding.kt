package com.selvivan.henner.core

import com.selvivan.henner.core.models.SessionManager
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

/**
 * Returns the process-wide SessionManager singleton rather than building a new one.
 */
object SessionDataBinding : (NoArgBindingKodein) -> SessionManager {

    /**
     * Every resolution shares this one instance.
     */
    override fun invoke(bindKodein: NoArgBindingKodein): SessionManager = SessionManager.getInstance()
}
