/*
 * Named type token that keeps the refund list view's generic type for Kodein lookups.
 */
package com.selvivan.henner.core.ui;

import com.selvivan.henner.core.ui.refund.list.RefundListContract;
import com.github.salomonbrys.kodein.TypeReference;

public final class RefundListViewTypeRef
  extends TypeReference<RefundListContract.RefundListView> {}
