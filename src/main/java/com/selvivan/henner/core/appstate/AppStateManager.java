/*
 * Broadcasts session start and end to every subscriber of one serialized PublishSubject. A
 * PublishSubject replays nothing, so a subscriber sees only events sent after it subscribed;
 * toSerialized lets the calls below come from several threads.
 */
package com.selvivan.henner.core.appstate;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Tells whoever keeps session data when the member's session starts and ends.
 */
public final class AppStateManager {

    private final Subject<StateEvents> stateEvents = PublishSubject.<StateEvents>create().toSerialized();

    public Observable<StateEvents> getStateEvents() {
        return stateEvents;
    }

    /**
     * The member logged in. What was kept for an earlier session goes first, however that one
     * ended (log out, back out of the first screen, lost session).
     */
    public void onAuthentSuccess() {
        // Sending END before START makes every subscriber clear first, even when the earlier
        // session never sent an end of its own.
        stateEvents.onNext(StateEvents.ON_SESSION_END);
        stateEvents.onNext(StateEvents.ON_SESSION_START);
    }

    /** The session was closed or lost: what was kept for it must go. */
    public void onSessionEnd() {
        stateEvents.onNext(StateEvents.ON_SESSION_END);
    }
}
