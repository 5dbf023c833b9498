/*
 * Creates a NetworkErrorHandler for a no-argument Kodein binding: the untagged
 * ErrorMessagesProvider is resolved from the container and passed straight into the handler's
 * constructor.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.selvivan.henner.core

import com.selvivan.henner.core.platform.ErrorMessagesProvider
import com.selvivan.henner.core.platform.NetworkErrorHandler
import com.github.salomonbrys.kodein.TypeToken
import com.github.salomonbrys.kodein.KodeinAwareBase
import com.github.salomonbrys.kodein.TypeReference

object NetworkErrorHandlerProvider : (com.github.salomonbrys.kodein.bindings.NoArgBindingKodein) -> NetworkErrorHandler {

    override fun invoke(kodein: com.github.salomonbrys.kodein.bindings.NoArgBindingKodein): NetworkErrorHandler {
        // Despite its name, this variable holds the ErrorMessagesProvider dependency.
        val networkErrorHandlerProvider = (kodein as KodeinAwareBase).kodein.Instance(NetworkErrorDependencyTypeReference(), null) as ErrorMessagesProvider
        // Because let is inline, this return leaves invoke directly with the new handler.
        networkErrorHandlerProvider.let { return NetworkErrorHandler(it) }
    }


    private class NetworkErrorDependencyTypeReference : TypeReference<ErrorMessagesProvider>()
}
