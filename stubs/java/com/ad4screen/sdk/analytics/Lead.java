/*
 * Stand-in for the Accengage (Ad4Screen) A4S SDK, which no registry serves:
 * com.ad4screen.sdk.analytics.Lead.
 */
package com.ad4screen.sdk.analytics;

import com.ad4screen.sdk.common.json.JSONSerializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A tracked lead: a label and its value.
 */
public class Lead implements JSONSerializable {
    private final String label;
    private final String value;

    public Lead(String label, String value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        return new JSONObject().put("label", label).put("value", value);
    }
}
