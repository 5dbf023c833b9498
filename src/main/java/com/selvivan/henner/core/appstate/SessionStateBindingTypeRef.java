/*
 * Kodein type token for SessionStateController, used as the binding key.
 */
package com.selvivan.henner.core.appstate;

import com.github.salomonbrys.kodein.TypeReference;

public final class SessionStateBindingTypeRef extends TypeReference<SessionStateController> {}
