package com.selvivan.henner.core.ui.eclaiming.create.mailonly;

import com.github.salomonbrys.kodein.TypeReference;

/**
 * Kodein type token for the concrete fragment, used by its instance binding.
 */
public final class FragmentTypeReference extends TypeReference<EclaimingMailOnlyFragment> {
}
