/*
 * Stand-in for the Accengage (Ad4Screen) A4S SDK, which no registry serves:
 * com.ad4screen.sdk.common.json.JSONSerializable.
 */
package com.ad4screen.sdk.common.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An object that writes itself as JSON.
 */
public interface JSONSerializable {
    JSONObject toJSON() throws JSONException;
}
