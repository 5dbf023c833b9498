/*
 * Captures EclaimingApi as the Kodein key for the untagged API binding.
 */
package com.selvivan.henner.core.network;

import com.github.salomonbrys.kodein.TypeReference;

public final class EclaimingApiBindTypeRef extends TypeReference<EclaimingApi> {

}
