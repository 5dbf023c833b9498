package com.selvivan.henner.core.ui.eclaiming.details.detail;

import com.github.salomonbrys.kodein.TypeReference;

// Kodein type token of the view bound in the overriding module
public final class PresenterBindingTypeReference extends TypeReference<DraftEclaimingDetailsContract.View> {
}
