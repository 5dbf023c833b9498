/*
 * Holds the generic type PushMessageController at runtime so Kodein can find its binding.
 */
package com.selvivan.henner.core;

import com.selvivan.henner.core.push.PushMessageController;
import com.github.salomonbrys.kodein.TypeReference;

public final class PushMessageControllerTypeReference extends TypeReference<PushMessageController> {
}
