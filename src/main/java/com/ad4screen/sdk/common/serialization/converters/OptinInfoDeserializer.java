/*
 * Rebuilds an OptinInfo from the object stored under its full class-name key, the layout
 * OptinInfoSerializer writes. Each of date, optinData, optinGeoloc and source is set only when
 * present, so absent fields keep whatever a new OptinInfo() starts with.
 */
package com.ad4screen.sdk.common.serialization.converters;

import com.ad4screen.sdk.common.serialization.converters.base.TypeDeserializer;
import com.ad4screen.sdk.service.modules.tracking.OptinInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class OptinInfoDeserializer extends TypeDeserializer {
    private final String typeName = "com.ad4screen.sdk.service.modules.tracking.OptinInfo";

    @Override
    public Object deserialize(String str) throws JSONException {
        return parse(str);
    }

    public OptinInfo parse(String str) throws JSONException {
        OptinInfo optinInfo = new OptinInfo();
        JSONObject content = new JSONObject(str).getJSONObject("com.ad4screen.sdk.service.modules.tracking.OptinInfo");
        if (content.has("date")) {
            optinInfo.setDate(content.getString("date"));
        }
        if (content.has("optinData")) {
            // getBoolean accepts true or false and the strings "true" or "false" in any case, and
            // throws JSONException for anything else.
            optinInfo.setOptinData(Boolean.valueOf(content.getBoolean("optinData")));
        }
        if (content.has("optinGeoloc")) {
            optinInfo.setOptinGeoloc(Boolean.valueOf(content.getBoolean("optinGeoloc")));
        }
        if (content.has("source")) {
            optinInfo.setSource(content.getString("source"));
        }
        return optinInfo;
    }
}
