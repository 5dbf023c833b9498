/*
 * Captures ReimbursementFilterPresenter as the lookup type, so its generic argument survives
 * erasure at runtime.
 */
package com.selvivan.henner.core.ui;

import com.selvivan.henner.core.ui.reimbursementfilter.ReimbursementFilterPresenter;
import com.github.salomonbrys.kodein.TypeReference;

public final class UiRepositoryTypeRef extends TypeReference<ReimbursementFilterPresenter> {
}
