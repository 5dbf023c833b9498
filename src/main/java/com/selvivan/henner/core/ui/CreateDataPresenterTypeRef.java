package com.selvivan.henner.core.ui;

import com.selvivan.henner.core.ui.eclaiming.create.mailstep.EclaimingMailStepPresenter;
import com.github.salomonbrys.kodein.TypeReference;

/**
 * Captures EclaimingMailStepPresenter as the lookup type, so the generic argument survives at
 * runtime.
 */
public final class CreateDataPresenterTypeRef extends TypeReference<EclaimingMailStepPresenter> {
}
