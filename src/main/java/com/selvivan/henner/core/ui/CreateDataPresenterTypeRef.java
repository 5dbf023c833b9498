package com.selvivan.henner.core.ui;

import com.selvivan.henner.core.ui.eclaiming.create.email.EclaimingCreateDataPresenter;
import com.github.salomonbrys.kodein.TypeReference;

/**
 * Captures EclaimingCreateDataPresenter as the lookup type, so the generic argument survives at
 * runtime.
 */
public final class CreateDataPresenterTypeRef extends TypeReference<EclaimingCreateDataPresenter> {
}
