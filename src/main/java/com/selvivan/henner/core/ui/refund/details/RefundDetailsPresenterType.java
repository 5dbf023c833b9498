package com.selvivan.henner.core.ui.refund.details;

import com.github.salomonbrys.kodein.TypeReference;

/**
 * A {@link TypeReference} to the {@link RefundDetailsContract.Presenter} object.
 */
public final class RefundDetailsPresenterType extends TypeReference<RefundDetailsContract.Presenter> {}
