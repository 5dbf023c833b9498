/*
 * Captures DocumentAPI as the Kodein key for the untagged document API binding.
 */
package com.selvivan.henner.core.network;

import com.selvivan.henner.core.network.documents.DocumentAPI;
import com.github.salomonbrys.kodein.TypeReference;

public final class DocumentApiBindTypeRef extends TypeReference<DocumentAPI> {

}
