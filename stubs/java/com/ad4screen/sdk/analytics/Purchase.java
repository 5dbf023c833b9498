/*
 * Stand-in for the Accengage (Ad4Screen) A4S SDK, which no registry serves:
 * com.ad4screen.sdk.analytics.Purchase.
 */
package com.ad4screen.sdk.analytics;

import com.ad4screen.sdk.common.json.JSONSerializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A tracked purchase: its id, currency and total price.
 */
public class Purchase implements JSONSerializable {
    private final String id;
    private final String currency;
    private final double totalPrice;

    public Purchase(String id, String currency, double totalPrice) {
        this.id = id;
        this.currency = currency;
        this.totalPrice = totalPrice;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        return new JSONObject().put("id", id).put("currency", currency).put("totalPrice", totalPrice);
    }
}
