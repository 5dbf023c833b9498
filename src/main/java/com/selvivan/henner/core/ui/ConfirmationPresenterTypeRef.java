/*
 * Captures EclaimingConfirmationPresenter as a Kodein lookup type whose generic argument stays
 * readable at runtime.
 */
package com.selvivan.henner.core.ui;

import com.selvivan.henner.core.ui.eclaiming.create.confirmation.EclaimingConfirmationPresenter;
import com.github.salomonbrys.kodein.TypeReference;

public final class ConfirmationPresenterTypeRef extends TypeReference<EclaimingConfirmationPresenter> {
}
