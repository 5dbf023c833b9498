package com.selvivan.henner.core.network;

import com.github.salomonbrys.kodein.y;

/**
 * Binding key for the untagged UserApi.
 */
public final class UserApiBindTypeRef extends y<UserApi> {

}
