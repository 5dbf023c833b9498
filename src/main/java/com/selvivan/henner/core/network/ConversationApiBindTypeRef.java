package com.selvivan.henner.core.network;

import com.github.salomonbrys.kodein.y;

/**
 * Binding key for the untagged ConversationApi.
 */
public final class ConversationApiBindTypeRef extends y<ConversationApi> {

}
