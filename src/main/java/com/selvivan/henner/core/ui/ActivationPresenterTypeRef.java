/*
 * Captures EclaimingActivationStepPresenter as a Kodein lookup type whose generic argument stays
 * readable at runtime.
 */
package com.selvivan.henner.core.ui;

import com.selvivan.henner.core.ui.eclaiming.create.activation.EclaimingActivationStepPresenter;
import com.github.salomonbrys.kodein.TypeReference;

public final class ActivationPresenterTypeRef extends TypeReference<EclaimingActivationStepPresenter> {
}
