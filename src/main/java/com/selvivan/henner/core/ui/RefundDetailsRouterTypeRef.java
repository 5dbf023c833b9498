/*
 * Captures RefundDetailsPresenter.RefundDetailsParams as a Kodein lookup type whose generic
 * argument stays readable at runtime.
 */
package com.selvivan.henner.core.ui;

import com.selvivan.henner.core.ui.refund.details.RefundDetailsPresenter;
import com.github.salomonbrys.kodein.TypeReference;

public final class RefundDetailsRouterTypeRef extends TypeReference<RefundDetailsPresenter.RefundDetailsParams> {
}
