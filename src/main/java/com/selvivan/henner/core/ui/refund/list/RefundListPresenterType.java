package com.selvivan.henner.core.ui.refund.list;

import com.github.salomonbrys.kodein.TypeReference;

/**
 * A {@link TypeReference} to the {@link RefundListContract.Presenter} object.
 */
public final class RefundListPresenterType extends TypeReference<RefundListContract.Presenter> {}
