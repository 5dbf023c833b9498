/*
 * Captures UserApi as the created type of its singleton binding.
 */
package com.selvivan.henner.core.network;

import com.github.salomonbrys.kodein.TypeReference;

public final class UserApiSingletonTypeRef extends TypeReference<UserApi> {

}
