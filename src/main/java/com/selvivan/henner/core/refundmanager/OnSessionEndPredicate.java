/*
 * Filters the app state event stream down to session-end events; one shared instance is used
 * because the predicate holds no state.
 */
package com.selvivan.henner.core.refundmanager;

import com.selvivan.henner.core.appstate.StateEvents;

import io.reactivex.functions.Predicate;

final class OnSessionEndPredicate<T> implements Predicate<StateEvents> {

    public static final OnSessionEndPredicate<StateEvents> instance = new OnSessionEndPredicate<>();

    @Override
    public boolean test(StateEvents stateEvents) throws Exception {
        return stateEvents == StateEvents.ON_SESSION_END;
    }
}
