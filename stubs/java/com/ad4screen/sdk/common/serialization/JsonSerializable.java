/*
 * Stand-in for the Accengage (Ad4Screen) A4S SDK, which no registry serves:
 * com.ad4screen.sdk.common.serialization.JsonSerializable.
 */
package com.ad4screen.sdk.common.serialization;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An object that JsonSerializer writes through its own toJSON instead of a type serializer.
 */
public interface JsonSerializable {
    JSONObject toJSON() throws JSONException;
}
