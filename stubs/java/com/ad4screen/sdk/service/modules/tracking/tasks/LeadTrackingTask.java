/*
 * Stand-in for the Accengage (Ad4Screen) A4S SDK, which no registry serves:
 * com.ad4screen.sdk.service.modules.tracking.tasks.LeadTrackingTask.
 */
package com.ad4screen.sdk.service.modules.tracking.tasks;

import android.content.Context;

import com.ad4screen.sdk.analytics.Lead;
import com.ad4screen.sdk.common.json.JSONSerializer;
import com.ad4screen.sdk.core.webservices.WebService;
import com.ad4screen.sdk.service.modules.tracking.model.TrackingTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a tracked lead.
 */
public class LeadTrackingTask extends TrackingTask {
    private final Lead lead;

    public LeadTrackingTask(Context context, Lead lead) {
        super(context, WebService.TrackLeadWebservice);
        this.lead = lead;
    }

    @Override
    protected JSONObject buildContent() throws JSONException {
        return new JSONSerializer().serialize(lead);
    }
}
