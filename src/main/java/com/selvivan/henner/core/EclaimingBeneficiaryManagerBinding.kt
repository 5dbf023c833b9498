/*
 * Constructs an EclaimingBeneficiaryManager by pulling each of its five constructor dependencies
 * from the container, all without a tag. One of them is an EclaimingManager, so resolving this
 * manager also pulls in that manager's own dependencies through EclaimingManagerBinding.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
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
     * This reference resolves NetworkResultHandler; EclaimingManagerBinding declares a class with
     * the same name for the same type.
     */
    class UserSessionType : TypeReference<NetworkResultHandler>()
    class RefundManagerType : TypeReference<EclaimingManager>()
    class RefundDataSourceType : TypeReference<CoreDataSource>()
    class RefundHelperType : TypeReference<RefundHelper>()

    override fun invoke(kodein: NoArgBindingKodein): EclaimingBeneficiaryManager {
        /**
         * Arguments follow the order of the type references above, and each null second argument
         * means the untagged binding of that type is used.
         */
        return EclaimingBeneficiaryManager(kodein.kodein.Instance(EclaimingApiType(), null), kodein.kodein.Instance(UserSessionType(), null),
                kodein.kodein.Instance(RefundManagerType(), null), kodein.kodein.Instance(RefundDataSourceType(), null), kodein.kodein.Instance(
                RefundHelperType(), null
        ))
    }
}
