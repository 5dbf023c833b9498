/*
 * Stand-in for the Accengage (Ad4Screen) A4S SDK, which no registry serves:
 * com.ad4screen.sdk.service.modules.tracking.model.TrackingTask.
 */
package com.ad4screen.sdk.service.modules.tracking.model;

import android.content.Context;

import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.common.tasks.WebServiceTask;
import com.ad4screen.sdk.core.webservices.WebService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A task that sends one tracking record, as JSON, to its web service.
 */
public abstract class TrackingTask extends WebServiceTask {
    private final WebService service;
    private String body;

    protected TrackingTask(Context context, WebService service) {
        super(context);
        this.service = service;
    }

    /**
     * The record to send.
     */
    protected abstract JSONObject buildContent() throws JSONException;

    @Override
    protected boolean prepareRequest() {
        if (!webServices.isAvailable(service)) {
            return false;
        }
        initRequest();
        try {
            body = buildContent().put("sharedId", deviceInfo.getSharedId()).toString();
            return true;
        } catch (JSONException e) {
            Log.internal(getTaskType() + "|Could not build the request", e);
            return false;
        }
    }

    @Override
    protected String getRequestBody() {
        return body;
    }

    @Override
    protected String getRequestUrl() {
        return webServices.getUrl(service);
    }

    @Override
    protected String getTaskType() {
        return service.toString();
    }

    @Override
    protected void onSuccess(String response) {
        webServices.reportSuccess(service);
    }
}
