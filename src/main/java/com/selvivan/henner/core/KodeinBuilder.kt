@file:JvmName("KodeinBuilderKt")

package com.selvivan.henner.core

import com.github.salomonbrys.kodein.Kodein

/**
 * Imports a module into a builder; for Java callers, to whom `import` is a keyword.
 */
fun importModule(builder: Kodein.Builder, module: Kodein.Module, allowOverride: Boolean) = builder.import(module, allowOverride)
