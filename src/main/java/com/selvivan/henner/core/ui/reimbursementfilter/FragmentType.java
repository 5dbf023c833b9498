/*
 * Captures the ReimbursementFilterFragment type as a Kodein type token.
 */
package com.selvivan.henner.core.ui.reimbursementfilter;

import com.github.salomonbrys.kodein.TypeReference;

public final class FragmentType extends TypeReference<ReimbursementFilterFragment> {
}
