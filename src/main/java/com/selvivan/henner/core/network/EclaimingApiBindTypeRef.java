package com.selvivan.henner.core.network;

import com.github.salomonbrys.kodein.y;

/**
 * Binding key for the untagged EclaimingApi.
 */
public final class EclaimingApiBindTypeRef extends y<EclaimingApi> {

}
