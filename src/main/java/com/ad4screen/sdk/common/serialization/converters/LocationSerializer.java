/*
 * Saves a Location as latitude, longitude and provider under the "android.location.Location" type
 * tag, in the same wrapped layout as the other converters; accuracy, time, altitude, speed and any
 * other readings are not written, so they are not kept.
 */
package com.ad4screen.sdk.common.serialization.converters;

import android.location.Location;

import com.ad4screen.sdk.common.serialization.converters.base.TypeSerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationSerializer extends TypeSerializer<Location> {
    private final String typeName = "android.location.Location";
    private final String latitudeField = "latitude";
    private final String longitudeField = "longitude";
    private final String providerField = "provider";

    @Override
    public JSONObject serialize(Location location) throws JSONException {
        JSONObject result = new JSONObject();
        JSONObject content = new JSONObject();
        content.put("latitude", location.getLatitude());
        content.put("longitude", location.getLongitude());
        // getProvider may return null, and org.json's put then leaves the field out.
        content.put("provider", location.getProvider());
        result.put("type", "android.location.Location");
        result.put("android.location.Location", content);
        return result;
    }
}
