package com.selvivan.henner.core.ui.refund.details;

import com.github.salomonbrys.kodein.TypeReference;

/**
 * A {@link TypeReference} to the {@link com.selvivan.henner.core.ui.refund.details.RefundDetailsContract.View} object.
 */
public final class RefundDetailsViewType extends TypeReference<RefundDetailsContract.View> {}
