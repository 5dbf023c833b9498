package com.selvivan.henner.core.ui.dashboard;

import com.github.salomonbrys.kodein.TypeReference;

/**
 * A {@link TypeReference} to the {@link DashboardFragment} object.
 */
public final class DashboardFragmentType extends TypeReference<DashboardFragment> {}
