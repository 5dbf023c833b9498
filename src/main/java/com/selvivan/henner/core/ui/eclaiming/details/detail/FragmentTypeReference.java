package com.selvivan.henner.core.ui.eclaiming.details.detail;

import com.github.salomonbrys.kodein.TypeReference;

// Kodein type token of the fragment instance bound as the view
public final class FragmentTypeReference extends TypeReference<DraftEclaimingDetailsFragment> {
}
