package com.selvivan.henner.core

import com.selvivan.henner.core.network.EclaimingApi
import com.selvivan.henner.core.platform.NetworkResultHandler
import com.selvivan.henner.core.refundmanager.CoreDataSource
import com.selvivan.henner.core.refundmanager.EclaimingBeneficiaryManager
import com.selvivan.henner.core.refundmanager.EclaimingManager
import com.selvivan.henner.core.refundmanager.RefundHelper
import com.github.salomonbrys.kodein.TypeReference
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

object EclaimingBeneficiaryManagerBinding : (NoArgBindingKodein) -> EclaimingBeneficiaryManager {
    class EclaimingApiType : TypeReference<EclaimingApi>()
    /**
     * Despite its name, this resolves the NetworkResultHandler binding.
     */
    class UserSessionType : TypeReference<NetworkResultHandler>()
    class RefundManagerType : TypeReference<EclaimingManager>()
    class RefundDataSourceType : TypeReference<CoreDataSource>()
    class RefundHelperType : TypeReference<RefundHelper>()

    /**
     * Depends on the EclaimingManager binding, so that binding must be registered for this one to
     * resolve; all lookups are untagged.
     */
    override fun invoke(kodein: NoArgBindingKodein): EclaimingBeneficiaryManager {
        return EclaimingBeneficiaryManager(kodein.g().c(EclaimingApiType(), null), kodein.g().c(UserSessionType(), null),
                kodein.g().c(RefundManagerType(), null), kodein.g().c(RefundDataSourceType(), null), kodein.g().c(
                RefundHelperType(), null
        ))
    }
}
