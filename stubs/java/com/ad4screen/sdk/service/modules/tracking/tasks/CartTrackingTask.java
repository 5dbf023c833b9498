/*
 * Stand-in for the Accengage (Ad4Screen) A4S SDK, which no registry serves:
 * com.ad4screen.sdk.service.modules.tracking.tasks.CartTrackingTask.
 */
package com.ad4screen.sdk.service.modules.tracking.tasks;

import android.content.Context;

import com.ad4screen.sdk.analytics.Cart;
import com.ad4screen.sdk.common.json.JSONSerializer;
import com.ad4screen.sdk.core.webservices.WebService;
import com.ad4screen.sdk.service.modules.tracking.model.TrackingTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends an item added to a cart.
 */
public class CartTrackingTask extends TrackingTask {
    private final Cart cart;

    public CartTrackingTask(Context context, Cart cart) {
        super(context, WebService.TrackCartWebservice);
        this.cart = cart;
    }

    @Override
    protected JSONObject buildContent() throws JSONException {
        return new JSONSerializer().serialize(cart);
    }
}
