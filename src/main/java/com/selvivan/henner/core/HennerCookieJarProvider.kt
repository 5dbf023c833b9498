package com.selvivan.henner.core

import com.selvivan.henner.core.network.HennerCookieJar
import com.selvivan.henner.core.network.HennerCookieJarSingleton
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

/**
 * Provides the cookie jar held by [HennerCookieJarSingleton].
 */
val HennerCookieJarProvider: NoArgBindingKodein.() -> HennerCookieJar = { HennerCookieJarSingleton.getInstance().cookieJar }
