package com.selvivan.henner.core

import com.selvivan.henner.core.analytics.AuthHelper
import com.selvivan.henner.core.analytics.DashboardTagManager
import com.github.salomonbrys.kodein.aa
import com.github.salomonbrys.kodein.m
import com.github.salomonbrys.kodein.TypeReference

object DashboardTagManagerProvider : (com.github.salomonbrys.kodein.bindings.NoArgBindingKodein) -> DashboardTagManager {

    override fun invoke(p: com.github.salomonbrys.kodein.bindings.NoArgBindingKodein) = DashboardTagManager((p as m).g().c(
            DashboardTagManagerTypeReference() as aa,
            null) as AuthHelper)

    private class DashboardTagManagerTypeReference : TypeReference<AuthHelper>()
}
