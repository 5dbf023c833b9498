/*
 * Kodein type token for AppStateManager, used as the binding key.
 */
package com.selvivan.henner.core.appstate;

import com.github.salomonbrys.kodein.TypeReference;

public final class AppStateManagerBindingTypeRef extends TypeReference<AppStateManager> {}
