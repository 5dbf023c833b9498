/*
 * Captures ReimbursementApi as the Kodein key for the untagged API binding.
 */
package com.selvivan.henner.core.network;

import com.github.salomonbrys.kodein.TypeReference;

public final class ReimbursementApiBindTypeRef extends TypeReference<ReimbursementApi> {

}
