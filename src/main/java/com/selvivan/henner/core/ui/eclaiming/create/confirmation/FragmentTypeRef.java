/*
 * Kodein type token for EclaimingConfirmationFragment, typing the fragment's instance binding.
 */
package com.selvivan.henner.core.ui.eclaiming.create.confirmation;

import com.github.salomonbrys.kodein.TypeReference;

public final class FragmentTypeRef extends TypeReference<EclaimingConfirmationFragment> {
    FragmentTypeRef() {
    }
}
