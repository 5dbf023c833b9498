/*
 * Empty TypeReference subclass fixing the support-library FragmentManager as a type token readable
 * at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.selvivan.henner.core

import android.support.v4.app.FragmentManager
import com.github.salomonbrys.kodein.TypeReference

class FragmentManagerTypeRef : TypeReference<FragmentManager>()
