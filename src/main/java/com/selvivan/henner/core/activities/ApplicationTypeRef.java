/*
 * Kodein type token for android.app.Application, used as a binding key.
 */
package com.selvivan.henner.core.activities;

import android.app.Application;

import com.github.salomonbrys.kodein.TypeReference;

public final class ApplicationTypeRef extends TypeReference<Application> {}
