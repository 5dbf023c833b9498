package com.selvivan.henner.core.ui.dashboard;

import com.github.salomonbrys.kodein.TypeReference;

/**
 * A {@link TypeReference} to the {@link DashboardContract.Presenter} object.
 */
public final class DashboardPresenterType extends TypeReference<DashboardContract.Presenter> {}
