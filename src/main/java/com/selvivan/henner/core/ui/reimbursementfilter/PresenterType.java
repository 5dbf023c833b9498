/*
 * Captures the presenter contract type as a Kodein type token.
 */
package com.selvivan.henner.core.ui.reimbursementfilter;

import com.github.salomonbrys.kodein.TypeReference;

public final class PresenterType extends TypeReference<ReimbursementFilterContract.Presenter> {
}
