/*
 * Stand-in for the Accengage (Ad4Screen) A4S SDK, which no registry serves:
 * com.ad4screen.sdk.core.EventDispatcher.
 */
package com.ad4screen.sdk.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-process events: listeners register for an event class and get each event of that class,
 * on the dispatching thread.
 */
public final class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();

    private final Map<Class<?>, List<Object>> listeners = new HashMap<>();

    /**
     * An event, which knows how to hand itself to a listener of its kind.
     */
    public interface Event<T> {
        void dispatchTo(T listener);
    }

    private EventDispatcher() {
    }

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public synchronized <T> void addListener(Class<? extends Event<T>> eventClass, T listener) {
        List<Object> registered = listeners.get(eventClass);
        if (registered == null) {
            registered = new ArrayList<>();
            listeners.put(eventClass, registered);
        }
        registered.add(listener);
    }

    @SuppressWarnings("unchecked")
    public <T> void dispatch(Event<T> event) {
        List<Object> registered;
        synchronized (this) {
            registered = listeners.containsKey(event.getClass())
                    ? new ArrayList<>(listeners.get(event.getClass())) : new ArrayList<>();
        }
        for (Object listener : registered) {
            event.dispatchTo((T) listener);
        }
    }
}
