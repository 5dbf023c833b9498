package com.selvivan.henner.core.ui;

import com.selvivan.henner.core.ui.eclaiming.details.pending.EclaimingPendingPresenter;
import com.github.salomonbrys.kodein.TypeReference;

/**
 * Captures EclaimingPendingPresenter as the lookup type, so the generic argument survives at
 * runtime.
 */
public final class PendingPresenterTypeRef extends TypeReference<EclaimingPendingPresenter> {
}
