/*
 * Kodein type token capturing ReimbursementTagManager, used by the end-dialog presenter's
 * dependency lookup.
 */
package com.selvivan.henner.core.ui;

import com.selvivan.henner.core.analytics.ReimbursementTagManager;
import com.github.salomonbrys.kodein.TypeReference;

public final class EndDialogAnalyticsToken
    extends TypeReference<ReimbursementTagManager> {
}
