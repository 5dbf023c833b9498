/*
 * Kodein type token for NetworkResultHandler, used by the session-state factory lookup.
 */
package com.selvivan.henner.core.appstate;

import com.selvivan.henner.core.platform.NetworkResultHandler;
import com.github.salomonbrys.kodein.TypeReference;

public final class CoreComponentTypeRef extends TypeReference<NetworkResultHandler> {}
