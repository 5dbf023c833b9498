/*
 * Kodein creator function that builds a ReimbursementFilterManager from the session and the core
 * data source, the same two types RefundManagerBinding also resolves.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.selvivan.henner.core

import com.selvivan.henner.core.models.SessionManager
import com.selvivan.henner.core.refundmanager.CoreDataSource
import com.selvivan.henner.core.ui.reimbursementfilter.ReimbursementFilterManager
import com.github.salomonbrys.kodein.TypeReference
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance

object ReimbursementFilterManagerBinding : (NoArgBindingKodein) -> ReimbursementFilterManager {

    /**
     * Type tokens for the two dependencies; their type arguments match the lookups in invoke.
     */
    class ReimbursementFilterSessionTypeRef : TypeReference<SessionManager>()

    class ReimbursementFilterRefundTypeRef : TypeReference<CoreDataSource>()

    /**
     * Arguments are positional: session first, then data source.
     */
    override fun invoke(bindKodein: NoArgBindingKodein): ReimbursementFilterManager =
            ReimbursementFilterManager(
                    bindKodein.instance<SessionManager>(),
                    bindKodein.instance<CoreDataSource>()
            )
}
