/*
 * Captures DocumentAPI as the created type of its singleton binding.
 */
package com.selvivan.henner.core.network;

import com.selvivan.henner.core.network.documents.DocumentAPI;
import com.github.salomonbrys.kodein.TypeReference;

public final class DocumentApiSingletonTypeRef extends TypeReference<DocumentAPI> {

}
