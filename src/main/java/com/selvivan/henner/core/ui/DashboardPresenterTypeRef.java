/*
 * Captures DashboardPresenter as the lookup type, so the generic argument survives at runtime.
 */
package com.selvivan.henner.core.ui;

import com.selvivan.henner.core.ui.dashboard.DashboardPresenter;
import com.github.salomonbrys.kodein.TypeReference;

public final class DashboardPresenterTypeRef extends TypeReference<DashboardPresenter> {
}
