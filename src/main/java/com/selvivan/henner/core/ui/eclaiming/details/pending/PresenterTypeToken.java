/*
 * Kodein type token for the pending-claim Presenter contract that the fragment resolves.
 */
package com.selvivan.henner.core.ui.eclaiming.details.pending;

import com.github.salomonbrys.kodein.TypeReference;

public final class PresenterTypeToken extends TypeReference<PendingEclaimingContract.Presenter> {}
