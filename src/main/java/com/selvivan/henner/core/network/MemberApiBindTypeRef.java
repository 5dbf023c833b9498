package com.selvivan.henner.core.network;

import com.github.salomonbrys.kodein.y;

/**
 * Binding key for the untagged MemberApi.
 */
public final class MemberApiBindTypeRef extends y<MemberApi> {

}
