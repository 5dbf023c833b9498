/*
 * Stand-in for the Accengage (Ad4Screen) A4S SDK, which no registry serves:
 * com.ad4screen.sdk.common.serialization.json.JSONSerializer.
 */
package com.ad4screen.sdk.common.serialization.json;

import com.ad4screen.sdk.common.serialization.JsonSerializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a value as tagged JSON, through JsonSerializer.
 */
public class JSONSerializer {

    public JSONObject serialize(Object value) throws JSONException {
        return new JsonSerializer().serialize(value);
    }
}
