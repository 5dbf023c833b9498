package com.selvivan.henner.core

import com.selvivan.henner.core.ui.modelmapper.dashboard.DashboardViewModelMapper
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance

/**
 * Creates an instance of [DashboardViewModelMapper].
 */
val DashboardViewModelMapperProvider: NoArgBindingKodein.() -> DashboardViewModelMapper = { DashboardViewModelMapper(instance()) }
