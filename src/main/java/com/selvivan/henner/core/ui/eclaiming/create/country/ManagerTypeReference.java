package com.selvivan.henner.core.ui.eclaiming.create.country;

import com.selvivan.henner.core.refundmanager.EclaimingManager;
import com.github.salomonbrys.kodein.TypeReference;

// Generic type token used to look up the EclaimingManager binding
public final class ManagerTypeReference extends TypeReference<EclaimingManager> {}
