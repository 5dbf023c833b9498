/*
 * Builds an EclaimingManager from six untagged container lookups: the API, app state, a
 * NetworkResultHandler, the session, the core data source and the refund repository.
 * EclaimingBeneficiaryManagerBinding resolves the result as one of its own dependencies.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.selvivan.henner.core

import com.selvivan.henner.core.appstate.AppStateManager
import com.selvivan.henner.core.models.SessionManager
import com.selvivan.henner.core.network.EclaimingApi
import com.selvivan.henner.core.platform.NetworkResultHandler
import com.selvivan.henner.core.refundmanager.CoreDataSource
import com.selvivan.henner.core.refundmanager.EclaimingManager
import com.selvivan.henner.core.refundmanager.RefundRepository
import com.github.salomonbrys.kodein.TypeReference
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

object EclaimingManagerBinding : (NoArgBindingKodein) -> EclaimingManager {
    /**
     * Each nested class subclasses TypeReference, so its generic type is kept at runtime for the
     * lookup; classes that share names with those in EclaimingBeneficiaryManagerBinding are still
     * separate types.
     */
    class EclaimingApiType: TypeReference<EclaimingApi>()
    class AppStateType: TypeReference<AppStateManager>()
    class UserSessionType: TypeReference<NetworkResultHandler>()
    /**
     * SessionManager comes from the container here, unlike the reimbursement provider, which reads
     * the shared instance directly.
     */
    class SessionDataType: TypeReference<SessionManager>()
    class RefundDataSourceType: TypeReference<CoreDataSource>()
    class RefundRepositoryType: TypeReference<RefundRepository>()

    override fun invoke(kodein: NoArgBindingKodein): EclaimingManager {
        /**
         * If any of the six lookups finds no binding, construction stops there and no manager is
         * returned.
         */
        return EclaimingManager(kodein.kodein.Instance(EclaimingApiType(), null), kodein.kodein.Instance(AppStateType(), null),
                kodein.kodein.Instance(UserSessionType(), null), kodein.kodein.Instance(SessionDataType(), null), kodein.kodein.Instance(
                RefundDataSourceType(), null
        ), kodein.kodein.Instance(RefundRepositoryType(), null))
    }
}
