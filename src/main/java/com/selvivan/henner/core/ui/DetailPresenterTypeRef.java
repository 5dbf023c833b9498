/*
 * Captures DraftEclaimingDetailsPresenter as a Kodein lookup type whose generic argument stays
 * readable at runtime.
 */
package com.selvivan.henner.core.ui;

import com.selvivan.henner.core.ui.eclaiming.details.detail.DraftEclaimingDetailsPresenter;
import com.github.salomonbrys.kodein.TypeReference;

public final class DetailPresenterTypeRef extends TypeReference<DraftEclaimingDetailsPresenter> {
}
