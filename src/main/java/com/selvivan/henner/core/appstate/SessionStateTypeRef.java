package com.selvivan.henner.core.appstate;

import com.github.salomonbrys.kodein.TypeReference;

/**
 * Type the scoped factory produces.
 */
public final class SessionStateTypeRef extends TypeReference<SessionStateController> {}
