/*
 * Stand-in for the Accengage (Ad4Screen) A4S SDK, which no registry serves:
 * com.ad4screen.sdk.service.modules.tracking.TrackingEvents.
 */
package com.ad4screen.sdk.service.modules.tracking;

import com.ad4screen.sdk.core.EventDispatcher;
import com.ad4screen.sdk.service.modules.tracking.model.TrackingTask;

/**
 * The tracking module's events and their listeners.
 */
public final class TrackingEvents {
    private TrackingEvents() {
    }

    public interface TrackingTaskListener {
        void onTrackingTask(TrackingTask trackingTask);
    }

    public interface TrackedEventListener {
        void onEventTracked(long eventType, String[] eventArgs);
    }

    /**
     * A tracking task posted for the task queue.
     */
    public static final class TrackingTaskEvent implements EventDispatcher.Event<TrackingTaskListener> {
        private final TrackingTask trackingTask;

        public TrackingTaskEvent(TrackingTask trackingTask) {
            this.trackingTask = trackingTask;
        }

        @Override
        public void dispatchTo(TrackingTaskListener listener) {
            listener.onTrackingTask(trackingTask);
        }
    }

    /**
     * An event the app tracked: its type and arguments.
     */
    public static final class TrackedEvent implements EventDispatcher.Event<TrackedEventListener> {
        private final long eventType;
        private final String[] eventArgs;

        public TrackedEvent(long eventType, String[] eventArgs) {
            this.eventType = eventType;
            this.eventArgs = eventArgs;
        }

        @Override
        public void dispatchTo(TrackedEventListener listener) {
            listener.onEventTracked(eventType, eventArgs);
        }
    }
}
