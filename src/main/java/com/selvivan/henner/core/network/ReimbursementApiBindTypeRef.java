package com.selvivan.henner.core.network;

import com.github.salomonbrys.kodein.y;

/**
 * Binding key for the untagged ReimbursementApi.
 */
public final class ReimbursementApiBindTypeRef extends y<ReimbursementApi> {

}
