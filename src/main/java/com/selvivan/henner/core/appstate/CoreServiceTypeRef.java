/*
 * Kodein type token for StateAndMessagesDisplayer, used by the session-state factory lookup.
 */
package com.selvivan.henner.core.appstate;

import com.selvivan.henner.core.StateAndMessagesDisplayer;
import com.github.salomonbrys.kodein.TypeReference;

public final class CoreServiceTypeRef extends TypeReference<StateAndMessagesDisplayer> {}
