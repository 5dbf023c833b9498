/*
 * Stand-in for the Accengage (Ad4Screen) A4S SDK, which no registry serves:
 * com.ad4screen.sdk.analytics.Cart.
 */
package com.ad4screen.sdk.analytics;

import com.ad4screen.sdk.common.json.JSONSerializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An item added to a cart: cart id, item label, unit price, currency and quantity.
 */
public class Cart implements JSONSerializable {
    private final String id;
    private final String label;
    private final double price;
    private final String currency;
    private final int quantity;

    public Cart(String id, String label, double price, String currency, int quantity) {
        this.id = id;
        this.label = label;
        this.price = price;
        this.currency = currency;
        this.quantity = quantity;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        return new JSONObject().put("id", id).put("label", label).put("price", price)
                .put("currency", currency).put("quantity", quantity);
    }
}
