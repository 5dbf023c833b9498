/*
 * Builds a SessionStateController for an activity by fetching five dependencies from the
 * container: the app state manager, network result handler, state and messages displayer, user
 * activity tracking controller, and a MainActivityBase. The MainActivityBase passed to the
 * controller comes from the container's own binding for that type. So that binding must exist
 * whenever a session state is first requested.
 */
package com.selvivan.henner.core.appstate;

import com.github.salomonbrys.kodein.KodeinAwareBase;
import android.app.Activity;

import com.selvivan.henner.core.StateAndMessagesDisplayer;
import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.platform.NetworkResultHandler;
import com.selvivan.henner.core.push.UserActivityTrackingController;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.TypeToken;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class SessionStateFactory extends Lambda<SessionStateController> implements Function2<Kodein, Activity, SessionStateController> {
    public static final SessionStateFactory INSTANCE = new SessionStateFactory();

    @Override
    public final SessionStateController invoke(Kodein kodein, Activity activity) {
        com.github.salomonbrys.kodein.KodeinAwareBase kodeinAware;
        // Going through KodeinAwareBase lets each lookup use getKodein. The arguments resolve left
        // to right, so the first missing binding stops the lookup and no controller is built.
        return new SessionStateController((AppStateManager) (kodeinAware = (com.github.salomonbrys.kodein.KodeinAwareBase) kodein).getKodein().Instance((TypeToken) new AppStateManagerTypeRef(), null),
                (NetworkResultHandler) kodeinAware.getKodein().Instance((TypeToken) new CoreComponentTypeRef(), null),
                (StateAndMessagesDisplayer) kodeinAware.getKodein().Instance((TypeToken) new CoreServiceTypeRef(), null),
                (UserActivityTrackingController) kodeinAware.getKodein().Instance((TypeToken) new PushEngineTypeRef(), null),
                (MainActivityBase) kodeinAware.getKodein().Instance((TypeToken) new ActivityTypeRef(), null));
    }

    SessionStateFactory() {
        // Arity 2: the scope invokes it with the container and the activity.
        super(2);
    }
}
