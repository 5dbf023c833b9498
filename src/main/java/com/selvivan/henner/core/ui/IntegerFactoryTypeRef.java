/*
 * Captures Integer as a Kodein lookup type with its generic argument kept at runtime.
 */
package com.selvivan.henner.core.ui;

import com.github.salomonbrys.kodein.TypeReference;

public final class IntegerFactoryTypeRef extends TypeReference<Integer> {
}
