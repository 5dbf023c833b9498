package com.selvivan.henner.core.ui.eclaiming.create.mailonly;

import com.github.salomonbrys.kodein.TypeReference;

/**
 * Kodein type token the fragment uses to look up its presenter.
 */
public final class PresenterTypeReference extends TypeReference<EclaimingMailOnlyContainer.Presenter> {
}
