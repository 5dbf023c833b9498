/*
 * Stand-in for the Accengage (Ad4Screen) A4S SDK, which no registry serves:
 * com.ad4screen.sdk.common.serialization.json.JSONDeserializer, which picks the deserializer of
 * a tagged JSON among the SDK's converters (in the app's sources).
 */
package com.ad4screen.sdk.common.serialization.json;

import com.ad4screen.sdk.common.serialization.converters.LayoutParamsDeserializer;
import com.ad4screen.sdk.common.serialization.converters.OptinInfoDeserializer;
import com.ad4screen.sdk.common.serialization.converters.ProfileChangesDeserializer;
import com.ad4screen.sdk.common.serialization.converters.base.TypeDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads back a value that the serializers wrote, chosen by its "type" tag.
 */
public class JSONDeserializer {

    @SuppressWarnings("unchecked")
    public <T> T deserialize(String json) throws JSONException {
        String type = new JSONObject(json).getString("type");
        TypeDeserializer deserializer;
        if ("com.ad4screen.sdk.service.modules.profile.DeviceInformation".equals(type)) {
            deserializer = new ProfileChangesDeserializer();
        } else if ("com.ad4screen.sdk.service.modules.tracking.OptinInfo".equals(type)) {
            deserializer = new OptinInfoDeserializer();
        } else if ("android.widget.FrameLayout.LayoutParameters".equals(type)) {
            deserializer = new LayoutParamsDeserializer();
        } else {
            throw new JSONException("No deserializer for type " + type);
        }
        return (T) deserializer.deserialize(json);
    }
}
