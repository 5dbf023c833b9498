package com.selvivan.henner.core

import com.selvivan.henner.core.ui.manager.DashboardManager
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance

/**
 * Creates an instance of [DashboardManager].
 */
val DashboardManagerProvider: NoArgBindingKodein.() -> DashboardManager = {
    DashboardManager(instance(), instance(), instance(), instance())
}
