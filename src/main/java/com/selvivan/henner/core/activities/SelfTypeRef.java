/*
 * Type token for the activity passed as the navigator's factory argument.
 */
package com.selvivan.henner.core.activities;

import com.github.salomonbrys.kodein.TypeReference;

public final class SelfTypeRef extends TypeReference<AbstractKotlinActivity> {
    public SelfTypeRef() {
        super();
    }
}
