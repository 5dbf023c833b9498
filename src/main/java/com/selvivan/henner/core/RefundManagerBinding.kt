/*
 * Kodein creator function assembling a RefundManager from five container lookups.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.selvivan.henner.core

import com.selvivan.henner.core.appstate.AppStateManager
import com.selvivan.henner.core.models.SessionManager
import com.selvivan.henner.core.network.ReimbursementApi
import com.selvivan.henner.core.platform.NetworkResultHandler
import com.selvivan.henner.core.refundmanager.CoreDataSource
import com.selvivan.henner.core.refundmanager.RefundManager
import com.github.salomonbrys.kodein.TypeReference
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance

object RefundManagerBinding : (NoArgBindingKodein) -> RefundManager {

    /**
     * Empty TypeReference subclasses, one per dependency type, each keeping its type argument
     * readable at runtime.
     */
    class ReimbursementApiTypeRef : TypeReference<ReimbursementApi>()
    class AppStateTypeRef : TypeReference<AppStateManager>()
    class NetworkResultHandlerImplTypeRef : TypeReference<NetworkResultHandler>()
    class SessionDataTypeRef : TypeReference<SessionManager>()
    class RefundRepositoryTypeRef : TypeReference<CoreDataSource>()

    /**
     * Lookups run left to right and are passed positionally, so their order must match
     * RefundManager's constructor; any unbound type fails the whole resolution. If
     * SessionDataBinding supplies SessionManager, the manager receives the shared singleton rather
     * than a new one.
     */
    override fun invoke(bindKodein: NoArgBindingKodein): RefundManager
            = RefundManager(bindKodein.instance<ReimbursementApi>(), bindKodein.instance<AppStateManager>(), bindKodein.instance<NetworkResultHandler>(), bindKodein.instance<SessionManager>(), bindKodein.instance<CoreDataSource>())
}
