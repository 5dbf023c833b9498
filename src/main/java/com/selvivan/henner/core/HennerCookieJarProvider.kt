package com.selvivan.henner.core

import com.selvivan.henner.core.network.InMemoryCookieJar
import com.selvivan.henner.core.network.NetworkHolder
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

/**
 * Provides the cookie jar held by [NetworkHolder].
 */
val HennerCookieJarProvider: NoArgBindingKodein.() -> InMemoryCookieJar = { NetworkHolder.getInstance().cookieJar }
