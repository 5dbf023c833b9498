/*
 * Holds the StateAndMessagesDisplayer type at runtime for the Kodein binding lookup.
 */
package com.selvivan.henner.core;

import com.github.salomonbrys.kodein.TypeReference;

public final class StateAndMessagesDisplayerTypeReference extends TypeReference<StateAndMessagesDisplayer> {
}
