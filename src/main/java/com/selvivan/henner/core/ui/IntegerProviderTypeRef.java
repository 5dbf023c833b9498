/*
 * Captures Integer as the lookup type, keeping the generic argument readable at runtime.
 */
package com.selvivan.henner.core.ui;

import com.github.salomonbrys.kodein.TypeReference;

public final class IntegerProviderTypeRef extends TypeReference<Integer> {
}
