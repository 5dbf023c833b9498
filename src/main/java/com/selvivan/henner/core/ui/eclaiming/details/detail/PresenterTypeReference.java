package com.selvivan.henner.core.ui.eclaiming.details.detail;

import com.github.salomonbrys.kodein.TypeReference;

// Kodein type token of the presenter retrieved by the fragment
public final class PresenterTypeReference extends TypeReference<DraftEclaimingDetailsContract.Presenter> {
}
