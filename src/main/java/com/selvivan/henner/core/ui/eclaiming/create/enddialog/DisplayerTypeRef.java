/*
 * Kodein type token for requesting the injected StateAndMessagesDisplayer, keeping its generic
 * type.
 */
package com.selvivan.henner.core.ui.eclaiming.create.enddialog;

import com.selvivan.henner.core.StateAndMessagesDisplayer;
import com.github.salomonbrys.kodein.TypeReference;

public final class DisplayerTypeRef extends TypeReference<StateAndMessagesDisplayer> {
}
