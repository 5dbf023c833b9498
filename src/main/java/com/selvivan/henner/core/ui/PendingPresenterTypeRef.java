package com.selvivan.henner.core.ui;

import com.selvivan.henner.core.ui.eclaiming.details.pending.PendingEclaimingPresenter;
import com.github.salomonbrys.kodein.TypeReference;

/**
 * Captures PendingEclaimingPresenter as the lookup type, so the generic argument survives at
 * runtime.
 */
public final class PendingPresenterTypeRef extends TypeReference<PendingEclaimingPresenter> {
}
