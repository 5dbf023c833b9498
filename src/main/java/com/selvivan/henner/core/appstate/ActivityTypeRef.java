/*
 * Kodein type token for MainActivityBase, used by the session-state factory lookup.
 */
package com.selvivan.henner.core.appstate;

import com.selvivan.henner.core.activities.MainActivityBase;
import com.github.salomonbrys.kodein.TypeReference;

public final class ActivityTypeRef extends TypeReference<MainActivityBase> {}
