package com.selvivan.henner.core.ui.refund.details;

import com.github.salomonbrys.kodein.TypeReference;

/**
 * A {@link TypeReference} to the {@link RefundDetailsPresenter.RefundDetailsParams} object.
 */
public final class RefundDetailsParamsType extends TypeReference<RefundDetailsPresenter.RefundDetailsParams> {}
