/*
 * Kodein type token for UserActivityTrackingController, used by the session-state factory lookup.
 */
package com.selvivan.henner.core.appstate;

import com.selvivan.henner.core.push.UserActivityTrackingController;
import com.github.salomonbrys.kodein.TypeReference;

public final class PushEngineTypeRef extends TypeReference<UserActivityTrackingController> {}
