package com.selvivan.henner.core.ui.refund.list;

import com.github.salomonbrys.kodein.TypeReference;

/**
 * A {@link TypeReference} to the {@link RefundListContract.RefundListView} object.
 */
public final class RefundListViewType extends TypeReference<RefundListContract.RefundListView> {}
