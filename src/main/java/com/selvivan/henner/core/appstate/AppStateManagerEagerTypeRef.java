/*
 * Kodein type token for AppStateManager, naming the eager singleton's created type.
 */
package com.selvivan.henner.core.appstate;

import com.github.salomonbrys.kodein.TypeReference;

public final class AppStateManagerEagerTypeRef extends TypeReference<AppStateManager> {}
