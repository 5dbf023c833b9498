/*
 * Stand-in for the Accengage (Ad4Screen) A4S SDK, which no registry serves:
 * com.ad4screen.sdk.service.modules.tracking.tasks.PurchaseTrackingTask.
 */
package com.ad4screen.sdk.service.modules.tracking.tasks;

import android.content.Context;

import com.ad4screen.sdk.analytics.Purchase;
import com.ad4screen.sdk.common.json.JSONSerializer;
import com.ad4screen.sdk.core.webservices.WebService;
import com.ad4screen.sdk.service.modules.tracking.model.TrackingTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a purchase.
 */
public class PurchaseTrackingTask extends TrackingTask {
    private final Purchase purchase;

    public PurchaseTrackingTask(Context context, Purchase purchase) {
        super(context, WebService.TrackPurchaseWebservice);
        this.purchase = purchase;
    }

    @Override
    protected JSONObject buildContent() throws JSONException {
        return new JSONSerializer().serialize(purchase);
    }
}
