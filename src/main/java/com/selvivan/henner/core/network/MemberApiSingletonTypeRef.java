package com.selvivan.henner.core.network;

import com.github.salomonbrys.kodein.y;

/**
 * Result type of the MemberApi built by its factory.
 */
public final class MemberApiSingletonTypeRef extends y<MemberApi> {

}
