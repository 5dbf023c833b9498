/*
 * Kodein type token for the pending-claim View contract, bound to the fragment.
 */
package com.selvivan.henner.core.ui.eclaiming.details.pending;

import com.github.salomonbrys.kodein.TypeReference;

public final class PendingEclaimingViewTypeToken extends TypeReference<PendingEclaimingContract.View> {}
