package com.selvivan.henner.core.ui.refund.list;

import com.github.salomonbrys.kodein.TypeReference;

/**
 * A {@link TypeReference} to the {@link RefundListFragment} object.
 */
public final class RefundListFragmentType extends TypeReference<RefundListFragment> {}
