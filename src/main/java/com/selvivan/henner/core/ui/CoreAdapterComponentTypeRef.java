/*
 * Captures ReimbursementTagManager as the lookup type, so its generic argument survives erasure at
 * runtime.
 */
package com.selvivan.henner.core.ui;

import com.selvivan.henner.core.analytics.ReimbursementTagManager;
import com.github.salomonbrys.kodein.TypeReference;

public final class CoreAdapterComponentTypeRef extends TypeReference<ReimbursementTagManager> {
}
