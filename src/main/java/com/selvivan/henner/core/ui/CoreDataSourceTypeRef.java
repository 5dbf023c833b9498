/*
 * Captures CoreDataSource as the lookup type, so the generic argument survives at runtime.
 */
package com.selvivan.henner.core.ui;

import com.selvivan.henner.core.refundmanager.CoreDataSource;
import com.github.salomonbrys.kodein.TypeReference;

public final class CoreDataSourceTypeRef extends TypeReference<CoreDataSource> {
}
