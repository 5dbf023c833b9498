package com.selvivan.henner.core.ui.eclaiming.details.detail;

import com.github.salomonbrys.kodein.TypeReference;

// Kodein type token of the eclaiming id passed to the presenter factory
public final class IntTypeReference extends TypeReference<Integer> {
}
