/*
 * Captures ConversationApi as the Kodein key for the untagged API binding.
 */
package com.selvivan.henner.core.network;

import com.github.salomonbrys.kodein.TypeReference;

public final class ConversationApiBindTypeRef extends TypeReference<ConversationApi> {

}
