/*
 * Type token that lets Kodein find the PushMessageEventReceiver binding used by the activity
 * lifecycle.
 */
package com.selvivan.henner.core.activities;

import com.selvivan.henner.core.push.PushMessageEventReceiver;
import com.github.salomonbrys.kodein.TypeReference;

public final class PushReceiverTypeRef extends TypeReference<PushMessageEventReceiver> {
    public PushReceiverTypeRef() {
        super();
    }
}
