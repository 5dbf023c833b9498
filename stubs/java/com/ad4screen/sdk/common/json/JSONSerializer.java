/*
 * Stand-in for the Accengage (Ad4Screen) A4S SDK, which no registry serves:
 * com.ad4screen.sdk.common.json.JSONSerializer.
 */
package com.ad4screen.sdk.common.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes JSONSerializable objects (leads, carts, purchases) as JSON.
 */
public class JSONSerializer {

    public JSONObject serialize(Object object) throws JSONException {
        if (!(object instanceof JSONSerializable)) {
            throw new JSONException("Not serializable: " + object);
        }
        return ((JSONSerializable) object).toJSON();
    }
}
