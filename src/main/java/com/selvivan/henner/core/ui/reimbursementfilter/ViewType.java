/*
 * Captures the View contract type as the Kodein binding key.
 */
package com.selvivan.henner.core.ui.reimbursementfilter;

import com.github.salomonbrys.kodein.TypeReference;

public final class ViewType extends TypeReference<ReimbursementFilterContract.View> {
}
