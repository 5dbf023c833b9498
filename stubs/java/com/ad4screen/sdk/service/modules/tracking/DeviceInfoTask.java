/*
 * Stand-in for the Accengage (Ad4Screen) A4S SDK, which no registry serves:
 * com.ad4screen.sdk.service.modules.tracking.DeviceInfoTask.
 */
package com.ad4screen.sdk.service.modules.tracking;

import android.content.Context;

import com.ad4screen.sdk.core.webservices.WebService;
import com.ad4screen.sdk.service.modules.tracking.model.TrackingTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the device information, here its install referrer.
 */
public class DeviceInfoTask extends TrackingTask {

    public DeviceInfoTask(Context context) {
        super(context, WebService.UpdateDeviceInformationWebservice);
    }

    @Override
    protected JSONObject buildContent() throws JSONException {
        return new JSONObject().put("referrer", deviceInfo.getReferrer());
    }
}
