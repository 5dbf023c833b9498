/*
 * Implements the tracking dispatch interface by turning each tracking call into a TrackedEvent
 * posted on the shared EventDispatcher, then running the matching tracking task synchronously on
 * the caller's thread. Plain events carry string values cut to a fixed length. Leads, purchases
 * and carts are first serialized, so listeners receive one JSON string; a serialization failure is
 * logged and skips both the post and the task. Separately, the constructor registers a listener
 * that hands every TrackingTask carried by a TrackingTaskEvent to the context's task manager.
 */
package com.ad4screen.sdk.service.modules.tracking.services;

import com.ad4screen.sdk.A4SService;
import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.analytics.Cart;
import com.ad4screen.sdk.analytics.Lead;
import com.ad4screen.sdk.analytics.Purchase;
import com.ad4screen.sdk.common.StringUtils;
import com.ad4screen.sdk.common.json.JSONSerializer;
import com.ad4screen.sdk.core.DeviceInfo;
import com.ad4screen.sdk.core.EventDispatcher;
import com.ad4screen.sdk.service.modules.tracking.DeviceInfoTask;
import com.ad4screen.sdk.service.modules.tracking.EnterForegroundTask;
import com.ad4screen.sdk.service.modules.tracking.TrackingEvents;
import com.ad4screen.sdk.service.modules.tracking.interfaces.IDispatch;
import com.ad4screen.sdk.service.modules.tracking.model.TrackingTask;
import com.ad4screen.sdk.service.modules.tracking.tasks.CartTrackingTask;
import com.ad4screen.sdk.service.modules.tracking.tasks.EventTrackingTask;
import com.ad4screen.sdk.service.modules.tracking.tasks.LeadTrackingTask;
import com.ad4screen.sdk.service.modules.tracking.tasks.PurchaseTrackingTask;

import org.json.JSONException;

/**
 * Event tracker
 */
public final class AccTrackDispatcher implements IDispatch {

    private static final String SERVICE_NAME = "AccTrackDispatcher";
    private static final int SERVICE_MASK = 0x01;
    private static final int MAX_CHARACTERS_FOR_EVENT_VALUE = 255;

    public static final Companion Companion = new Companion();

    /**
     * A reference to the A4S Context.
     */
    private final A4SService.A4SContext mContext;

    /**
     * Listening object for tracking tasks.
     */
    private final TrackingEvents.TrackingTaskListener trackingTaskListener;

    /**
     * Public constructor.
     *
     * @param mContext
     *            Context.
     */
    public AccTrackDispatcher(final A4SService.A4SContext mContext) {
        this.mContext = mContext;

        // Track task listener
        trackingTaskListener = new TrackingEvents.TrackingTaskListener() {
            @Override
            public void onTrackingTask(final TrackingTask trackingEvent) {
                // Uses the context captured at construction, so mContext must be non-null even
                // though this runs only when a TrackingTaskEvent arrives.
                mContext.getTaskManager().addTask(trackingEvent);
            }
        };

        // Register the listener for tracking tasks
        EventDispatcher.getInstance().addListener(TrackingEvents.TrackingTaskEvent.class, trackingTaskListener);
    }

    @Override
    public String getName() {
        return SERVICE_NAME;
    }

    @Override
    public int getMask() {
        return SERVICE_MASK;
    }

    @Override
    public void track() {
    }

    @Override
    public void trackEvent(final long eventType, final String... eventArgs) {
        Log.debug("AccTrackDispatcher|Tracking event #" + eventType + " : [ '" + StringUtils.join("', '", eventArgs) + "' ]");

        // Post the event
        EventDispatcher.getInstance().dispatch(new TrackingEvents.TrackedEvent(eventType, eventArgs));

        // Fetched once and shared by every task created in the loop.
        DeviceInfo devInfo = DeviceInfo.get(mContext.getContext());

        // Create an Event tracking task for each eventValue
        for (String eventValue : eventArgs) {
            new EventTrackingTask(mContext.getContext(), devInfo, eventType, getTruncatedEventValue(eventValue)).run();
        }
    }

    /**
     * Method to truncate an event value with the maximum allowed number of characters
     *
     * @param eventValue
     *            to truncate
     * @return truncated value
     */
    private String getTruncatedEventValue(String eventValue) {
        // Null passes through unchanged. A 300-character value becomes its first 255 characters,
        // while a value of exactly 255 is returned as is.
        if (eventValue != null && eventValue.length() > MAX_CHARACTERS_FOR_EVENT_VALUE) {
            Log.warn("trackEvent|Event value is limited to 1024 characters, value has been truncated");
            eventValue = eventValue.substring(0, MAX_CHARACTERS_FOR_EVENT_VALUE);
        }

        return eventValue;
    }

    @Override
    public void trackEnterForeground() {
        // Runs the foreground task directly; unlike the other tracking calls, no TrackedEvent is
        // posted for this transition.
        new EnterForegroundTask(mContext.getContext()).run();
    }

    @Override
    public void trackEnterBackground() {
    }

    @Override
    public void trackLead(final Lead lead) {
        try {
            // Serialization comes first, so a JSONException skips both the TrackedEvent and the
            // LeadTrackingTask.
            String json = new JSONSerializer().serialize(lead).toString();
            Log.debug("AccTrackDispatcher|Tracking event #10 : [ '" + json + "' ]");
            // Listeners get the lead as a single JSON string under the fixed type 10, not as a
            // Lead object.
            EventDispatcher.getInstance().dispatch(new TrackingEvents.TrackedEvent(10L, new String[]{json}));

            // Create an Event tracking task
            new LeadTrackingTask(mContext.getContext(), lead).run();
        } catch (JSONException e) {
            Log.internal("AccTrackDispatcher|Error while serializing Lead to JSON", e);
        }
    }

    @Override
    public void trackPurchase(final Purchase purchase) {
        try {
            // As with leads, a serialization failure here prevents both the post and the
            // PurchaseTrackingTask.
            String json = new JSONSerializer().serialize(purchase).toString();
            Log.debug("AccTrackDispatcher|Tracking event #50 : [ '" + json + "' ]");
            // The purchase is posted under the fixed type 50 as one JSON string.
            EventDispatcher.getInstance().dispatch(new TrackingEvents.TrackedEvent(50L, new String[]{json}));

            // Create an Event tracking task
            new PurchaseTrackingTask(mContext.getContext(), purchase).run();
        } catch (JSONException e) {
            Log.internal("AccTrackDispatcher|Error while serializing Purchase to JSON", e);
        }

    }

    @Override
    public void trackAddToCart(final Cart cart) {
        try {
            // As with leads, a serialization failure here prevents both the post and the
            // CartTrackingTask.
            String json = new JSONSerializer().serialize(cart).toString();
            Log.debug("AccTrackDispatcher|Tracking event #30 : [ '" + json + "' ]");
            // The cart is posted under the fixed type 30 as one JSON string.
            EventDispatcher.getInstance().dispatch(new TrackingEvents.TrackedEvent(30L, new String[]{json}));

            // Create an Event tracking task
            new CartTrackingTask(mContext.getContext(), cart).run();
        } catch (JSONException e) {
            Log.internal("AccTrackDispatcher|Error while serializing Cart to JSON", e);
        }
    }

    @Override
    public void trackReferrer(final String referrer) {
        DeviceInfo devInfo = DeviceInfo.get(mContext.getContext());
        // The referrer is set on DeviceInfo before DeviceInfoTask is created and run. No
        // TrackedEvent is posted for a referrer.
        devInfo.setReferrer(referrer);

        new DeviceInfoTask(mContext.getContext()).run();
    }

    /**
     * Exposes the three constants through private getters. Its private constructor leaves the
     * static Companion field as the only instance.
     */
    public static final class Companion {
        private final String getSERVICE_NAME() {
            return SERVICE_NAME;
        }

        private final int getSERVICE_MASK() {
            return SERVICE_MASK;
        }

        private final int getMAX_CHARACTERS_FOR_EVENT_VALUE() {
            return MAX_CHARACTERS_FOR_EVENT_VALUE;
        }

        private Companion() {

        }

    }
}
