/*
 * Kodein creator function that wraps the container's NetworkErrorHandler in a new
 * NetworkResultHandler.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.selvivan.henner.core

import com.selvivan.henner.core.platform.NetworkErrorHandler
import com.selvivan.henner.core.platform.NetworkResultHandler
import com.github.salomonbrys.kodein.TypeReference
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance

object NetworkResultHandlerBinding : (NoArgBindingKodein) -> NetworkResultHandler {

    /**
     * Its type argument is NetworkErrorHandler, the same type invoke resolves.
     */
    class NetworkResultDispatcherTypeRef : TypeReference<NetworkErrorHandler>()

    /**
     * A NetworkErrorHandler binding must exist; RefundManagerBinding's lookup of
     * NetworkResultHandler can lead here when this binding supplies that type.
     */
    override fun invoke(bindKodein: NoArgBindingKodein): NetworkResultHandler {
        return NetworkResultHandler(bindKodein.instance<NetworkErrorHandler>())
    }
}
