/*
 * Kodein type token for AppStateManager, used when the session-state factory looks it up.
 */
package com.selvivan.henner.core.appstate;

import com.github.salomonbrys.kodein.TypeReference;

public final class AppStateManagerTypeRef extends TypeReference<AppStateManager> {}
