/*
 * Replays a JSON array of profile edits into a new ProfileChanges, reading it from the
 * "com.ad4screen.sdk.service.modules.profile.DeviceInformation" key that ProfileChangesSerializer
 * writes. Each element carries key, action and value, and the action picks which ProfileChanges
 * method is called, in array order.
 */
package com.ad4screen.sdk.common.serialization.converters;

import com.ad4screen.sdk.common.serialization.converters.base.TypeDeserializer;
import com.ad4screen.sdk.service.modules.profile.ProfileChanges;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileChangesDeserializer extends TypeDeserializer {
    @Override
    public Object deserialize(String str) throws JSONException {
        return parse(str);
    }

    public ProfileChanges parse(String str) throws JSONException {
        ProfileChanges profileChanges = new ProfileChanges();
        JSONArray changes = new JSONObject(str).getJSONArray("com.ad4screen.sdk.service.modules.profile.DeviceInformation");
        for (int i = 0; i < changes.length(); i++) {
            JSONObject change = changes.getJSONObject(i);
            // Action matching is exact and case-sensitive; an action other than set, increment,
            // decrement or delete is skipped without error.
            if (change.getString("action").equals("set")) {
                profileChanges.setValue(change.getString("key"), change.getString("value"));
            } else if (change.getString("action").equals("increment")) {
                // The value is read as a string and then parsed, so "3" gives 3.0; non-numeric
                // text throws NumberFormatException.
                profileChanges.increment(change.getString("key"), Double.parseDouble(change.getString("value")));
            } else if (change.getString("action").equals("decrement")) {
                profileChanges.decrement(change.getString("key"), Double.parseDouble(change.getString("value")));
            } else if (change.getString("action").equals("delete")) {
                profileChanges.remove(change.getString("key"));
            }
        }
        return profileChanges;
    }
}
