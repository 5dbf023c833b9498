package com.selvivan.henner.core.ui.dashboard;

import com.github.salomonbrys.kodein.TypeReference;

/**
 * A {@link TypeReference} to the {@link DashboardContract.DashboardView} object.
 */
public final class DashboardViewType extends TypeReference<DashboardContract.DashboardView> {}
