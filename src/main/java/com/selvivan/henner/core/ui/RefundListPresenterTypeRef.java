/*
 * Captures RefundListPresenter as the lookup type, so the generic argument survives at runtime.
 */
package com.selvivan.henner.core.ui;

import com.selvivan.henner.core.ui.refund.list.RefundListPresenter;
import com.github.salomonbrys.kodein.TypeReference;

public final class RefundListPresenterTypeRef extends TypeReference<RefundListPresenter> {
}
