/*
 * Type token whose captured generic argument lets Kodein look up Application bindings.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.selvivan.henner.core

import android.app.Application
import com.github.salomonbrys.kodein.TypeReference

class ApplicationTypeReference : TypeReference<Application>()
