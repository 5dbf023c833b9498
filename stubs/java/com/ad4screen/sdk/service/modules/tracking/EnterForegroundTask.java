/*
 * Stand-in for the Accengage (Ad4Screen) A4S SDK, which no registry serves:
 * com.ad4screen.sdk.service.modules.tracking.EnterForegroundTask.
 */
package com.ad4screen.sdk.service.modules.tracking;

import android.content.Context;

import com.ad4screen.sdk.core.webservices.WebService;
import com.ad4screen.sdk.service.modules.tracking.model.TrackingTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the time the app came to the foreground.
 */
public class EnterForegroundTask extends TrackingTask {

    public EnterForegroundTask(Context context) {
        super(context, WebService.EnterForegroundWebservice);
    }

    @Override
    protected JSONObject buildContent() throws JSONException {
        return new JSONObject().put("date", System.currentTimeMillis());
    }
}
