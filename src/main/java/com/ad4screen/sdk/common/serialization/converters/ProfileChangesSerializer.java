/*
 * Writes each pending change from ProfileChanges.getChanges as {"key", "action", "value"} into an
 * array under the "com.ad4screen.sdk.service.modules.profile.DeviceInformation" key, which
 * ProfileChangesDeserializer turns back into calls on a new ProfileChanges.
 */
package com.ad4screen.sdk.common.serialization.converters;

import com.ad4screen.sdk.common.serialization.converters.base.TypeSerializer;
import com.ad4screen.sdk.service.modules.profile.ProfileChanges;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileChangesSerializer extends TypeSerializer<ProfileChanges> {
    @Override
    public JSONObject serialize(ProfileChanges profileChanges) throws JSONException {
        JSONObject result = new JSONObject();
        JSONArray entries = new JSONArray();
        HashMap<String, ProfileChanges.ChangeOperation> changes = profileChanges.getChanges();
        // Changes are keyed by profile field, so each field appears at most once, and the array
        // follows HashMap iteration order, which is not fixed.
        for (String str : changes.keySet()) {
            JSONObject entry = new JSONObject();
            ProfileChanges.ChangeOperation changeOperation = changes.get(str);
            entry.put("key", str);
            entry.put("action", changeOperation.getAction());
            entry.put("value", changeOperation.getValue());
            entries.put(entry);
        }
        result.put("type", "com.ad4screen.sdk.service.modules.profile.DeviceInformation");
        result.put("com.ad4screen.sdk.service.modules.profile.DeviceInformation", entries);
        return result;
    }
}
