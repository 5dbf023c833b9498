/*
 * Writes an OptinInfo's date, optinData, optinGeoloc and source into an object under the tag
 * "com.ad4screen.sdk.service.modules.tracking.OptinInfo", the key OptinInfoDeserializer reads.
 */
package com.ad4screen.sdk.common.serialization.converters;

import com.ad4screen.sdk.common.serialization.converters.base.TypeSerializer;
import com.ad4screen.sdk.service.modules.tracking.OptinInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class OptinInfoSerializer extends TypeSerializer<OptinInfo> {
    @Override
    public JSONObject serialize(OptinInfo optinInfo) throws JSONException {
        JSONObject result = new JSONObject();
        JSONObject content = new JSONObject();
        // Each field is written only when its getter returns non-null, so an unset value is absent
        // rather than JSON null, and the deserializer's has checks then leave it unset.
        if (optinInfo.getDate() != null) {
            content.put("date", optinInfo.getDate());
        }
        if (optinInfo.getOptinData() != null) {
            content.put("optinData", optinInfo.getOptinData());
        }
        if (optinInfo.getOptinGeoloc() != null) {
            content.put("optinGeoloc", optinInfo.getOptinGeoloc());
        }
        if (optinInfo.getSource() != null) {
            content.put("source", optinInfo.getSource());
        }
        result.put("type", "com.ad4screen.sdk.service.modules.tracking.OptinInfo");
        result.put("com.ad4screen.sdk.service.modules.tracking.OptinInfo", content);
        return result;
    }
}
