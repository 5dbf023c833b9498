/*
 * Empty TypeReference subclass that keeps Activity as a type readable at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.selvivan.henner.core

import android.app.Activity
import com.github.salomonbrys.kodein.TypeReference

class ActivityTypeRef : TypeReference<Activity>()
