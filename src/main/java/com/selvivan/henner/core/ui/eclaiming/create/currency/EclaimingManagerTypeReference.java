/*
 * Captures the full EclaimingManager type so Kodein can look up its binding.
 */
package com.selvivan.henner.core.ui.eclaiming.create.currency;

import com.selvivan.henner.core.refundmanager.EclaimingManager;
import com.github.salomonbrys.kodein.TypeReference;

public final class EclaimingManagerTypeReference extends TypeReference<EclaimingManager> {
}
