package com.selvivan.henner.core

import com.selvivan.henner.core.analytics.AuthHelper
import com.selvivan.henner.core.analytics.ReimbursementTagManager
import com.github.salomonbrys.kodein.aa
import com.github.salomonbrys.kodein.m
import com.github.salomonbrys.kodein.TypeReference

/**
 * Builds a ReimbursementTagManager around the AuthHelper resolved from the container.
 */
object ReimbursementTagManagerProvider : (com.github.salomonbrys.kodein.bindings.NoArgBindingKodein) -> ReimbursementTagManager {

    /**
     * The AuthHelper binding must exist when this runs; the result is cast to AuthHelper.
     */
    override fun invoke(p: com.github.salomonbrys.kodein.bindings.NoArgBindingKodein) = ReimbursementTagManager((p as m).g().c(
            ReimbursementTagManagerTypeReference() as aa,
            null) as AuthHelper)

    private class ReimbursementTagManagerTypeReference : TypeReference<AuthHelper>()
}
