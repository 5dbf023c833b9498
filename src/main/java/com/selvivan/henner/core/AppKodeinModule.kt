/*
 * Wraps the core binding set into one Kodein module for the app.
 */
package com.selvivan.henner.core

import com.github.salomonbrys.kodein.Kodein

/**
 * Silent overrides are off, so overriding an existing binding must be declared explicitly.
 */
val appKodeinModule: Kodein.Module = Kodein.Module(allowSilentOverride = false, init = CoreKodeinModule)
