package com.selvivan.henner.core

import com.selvivan.henner.core.platform.ErrorMessagesProviderImpl
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance

/**
 * Creates an instance of [ErrorMessagesProviderImpl].
 */
val ErrorMessagesProviderFactory: NoArgBindingKodein.() -> ErrorMessagesProviderImpl = { ErrorMessagesProviderImpl(instance())}
