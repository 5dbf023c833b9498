package com.selvivan.henner.core.ui.refund.details;

import com.github.salomonbrys.kodein.TypeReference;

/**
 * A {@link TypeReference} to the {@link RefundDetailsFragment} object.
 */
public final class RefundDetailsFragmentType extends TypeReference<RefundDetailsFragment> {}
