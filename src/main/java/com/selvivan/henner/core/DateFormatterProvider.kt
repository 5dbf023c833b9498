/*
 * Supplies a DateFormatterImpl for a no-argument Kodein binding, constructed from the untagged
 * Context that the container holds; each invoke builds a new formatter.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.selvivan.henner.core

import android.content.Context
import com.selvivan.henner.core.ui.util.DateFormatterImpl
import com.github.salomonbrys.kodein.TypeToken
import com.github.salomonbrys.kodein.KodeinAwareBase
import com.github.salomonbrys.kodein.TypeReference

object DateFormatterProvider : (com.github.salomonbrys.kodein.bindings.NoArgBindingKodein) -> DateFormatterImpl {
    override fun invoke(kodein: com.github.salomonbrys.kodein.bindings.NoArgBindingKodein): DateFormatterImpl {
        // Throws ClassCastException if the supplied kodein is not a KodeinAwareBase.
        val context = (kodein as KodeinAwareBase).kodein.Instance(ContextTypeReference(), null) as Context
        return DateFormatterImpl(context)
    }

    private class ContextTypeReference : TypeReference<Context>()
}
