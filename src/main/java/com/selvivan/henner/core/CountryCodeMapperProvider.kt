package com.selvivan.henner.core

import com.selvivan.henner.core.models.SessionManager
import com.selvivan.henner.core.ui.modelmapper.CountryCodeMapper
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance

/**
 * Creates an instance of [CountryCodeMapper].
 */
val CountryCodeMapperProvider: NoArgBindingKodein.() -> CountryCodeMapper = { CountryCodeMapper(instance<SessionManager>().referenceTable.pays) }
