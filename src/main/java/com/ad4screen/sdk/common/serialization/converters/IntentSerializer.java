/*
 * Stores an Intent as its URI string plus its extras, wrapped under the "android.content.Intent"
 * type tag in the same {"type": name, name: content} layout the other converters use.
 */
package com.ad4screen.sdk.common.serialization.converters;

import android.content.Intent;

import com.ad4screen.sdk.common.serialization.JsonSerializer;
import com.ad4screen.sdk.common.serialization.converters.base.TypeSerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class IntentSerializer extends TypeSerializer<Intent> {
    private final String typeName = "android.content.Intent";
    private final String uriField = "uri";
    private final String extrasField = "extras";

    @Override
    public JSONObject serialize(Intent intent) throws JSONException {
        JSONObject result = new JSONObject();
        JSONObject content = new JSONObject();
        // Flag 1 is Intent.URI_INTENT_SCHEME, so the string uses the intent: scheme; the extras
        // are also stored on their own in the next field through JsonSerializer.
        content.put("uri", intent.toUri(1));
        content.put("extras", new JsonSerializer().serialize(intent.getExtras()));
        result.put("type", "android.content.Intent");
        result.put("android.content.Intent", content);
        return result;
    }
}
