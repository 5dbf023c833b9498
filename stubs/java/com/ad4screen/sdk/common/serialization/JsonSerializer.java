/*
 * Stand-in for the Accengage (Ad4Screen) A4S SDK, which no registry serves:
 * com.ad4screen.sdk.common.serialization.JsonSerializer, which picks the type serializer of a
 * value among the SDK's converters (com.ad4screen.sdk.common.serialization.converters, in the
 * app's sources).
 */
package com.ad4screen.sdk.common.serialization;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.ad4screen.sdk.common.serialization.converters.HashMapSerializer;
import com.ad4screen.sdk.common.serialization.converters.IntentSerializer;
import com.ad4screen.sdk.common.serialization.converters.LayoutParamsSerializer;
import com.ad4screen.sdk.common.serialization.converters.LocationSerializer;
import com.ad4screen.sdk.common.serialization.converters.OptinInfoSerializer;
import com.ad4screen.sdk.common.serialization.converters.ProfileChangesSerializer;
import com.ad4screen.sdk.common.serialization.converters.base.TypeSerializer;
import com.ad4screen.sdk.service.modules.profile.ProfileChanges;
import com.ad4screen.sdk.service.modules.tracking.OptinInfo;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a value as tagged JSON; null for null or for a type it has no serializer for.
 */
public class JsonSerializer {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public JSONObject serialize(Object value) throws JSONException {
        if (value instanceof JsonSerializable) {
            return ((JsonSerializable) value).toJSON();
        }
        if (value instanceof Bundle) {
            JSONObject content = new JSONObject();
            for (String key : ((Bundle) value).keySet()) {
                content.put(key, JSONObject.wrap(((Bundle) value).get(key)));
            }
            return new JSONObject().put("type", "android.os.Bundle").put("android.os.Bundle", content);
        }
        TypeSerializer serializer = serializerFor(value);
        return serializer == null ? null : serializer.serialize(value);
    }

    private static TypeSerializer<?> serializerFor(Object value) {
        if (value instanceof HashMap) {
            return new HashMapSerializer<>();
        } else if (value instanceof Intent) {
            return new IntentSerializer();
        } else if (value instanceof FrameLayout.LayoutParams) {
            return new LayoutParamsSerializer();
        } else if (value instanceof Location) {
            return new LocationSerializer();
        } else if (value instanceof OptinInfo) {
            return new OptinInfoSerializer();
        } else if (value instanceof ProfileChanges) {
            return new ProfileChangesSerializer();
        }
        return null;
    }
}
