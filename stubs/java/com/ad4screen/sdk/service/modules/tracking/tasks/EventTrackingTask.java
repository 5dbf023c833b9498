/*
 * Stand-in for the Accengage (Ad4Screen) A4S SDK, which no registry serves:
 * com.ad4screen.sdk.service.modules.tracking.tasks.EventTrackingTask.
 */
package com.ad4screen.sdk.service.modules.tracking.tasks;

import android.content.Context;

import com.ad4screen.sdk.core.DeviceInfo;
import com.ad4screen.sdk.core.webservices.WebService;
import com.ad4screen.sdk.service.modules.tracking.model.TrackingTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends one value of a tracked event.
 */
public class EventTrackingTask extends TrackingTask {
    private final long eventType;
    private final String eventValue;

    public EventTrackingTask(Context context, DeviceInfo deviceInfo, long eventType, String eventValue) {
        super(context, WebService.TrackEventWebservice);
        this.eventType = eventType;
        this.eventValue = eventValue;
    }

    @Override
    protected JSONObject buildContent() throws JSONException {
        return new JSONObject().put("type", eventType).put("value", eventValue);
    }
}
