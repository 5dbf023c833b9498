/*
 * Captures Navigator as the lookup type, keeping the generic argument visible at runtime.
 */
package com.selvivan.henner.core.ui;

import com.selvivan.henner.core.Navigator;
import com.github.salomonbrys.kodein.TypeReference;

public final class CoreDependencyTypeRef extends TypeReference<Navigator> {
}
