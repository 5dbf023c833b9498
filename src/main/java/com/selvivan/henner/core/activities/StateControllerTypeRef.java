/*
 * Type token that lets Kodein find the SessionStateController binding for the activity's
 * controller.
 */
package com.selvivan.henner.core.activities;

import com.selvivan.henner.core.appstate.SessionStateController;
import com.github.salomonbrys.kodein.TypeReference;

public final class StateControllerTypeRef extends TypeReference<SessionStateController> {
    public StateControllerTypeRef() {
        super();
    }
}
