/*
 * Captures RefundElectronicDocumentRouter as a Kodein lookup type, so the generic argument stays
 * readable at runtime.
 */
package com.selvivan.henner.core.ui;

import com.selvivan.henner.core.ui.refund.pending.electronicdocument.RefundElectronicDocumentRouter;
import com.github.salomonbrys.kodein.TypeReference;

public final class RefundElectronicDocumentRouterTypeRef extends TypeReference<RefundElectronicDocumentRouter> {
}
