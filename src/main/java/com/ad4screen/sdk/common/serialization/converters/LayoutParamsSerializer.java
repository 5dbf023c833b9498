/*
 * Flattens FrameLayout.LayoutParams into {"type": name, name: {...}} with its size, gravity and
 * per-side margins, using the field names LayoutParamsDeserializer reads back. Sizes are copied as
 * raw ints, so MATCH_PARENT and WRAP_CONTENT keep their negative constant values.
 */
package com.ad4screen.sdk.common.serialization.converters;

import android.annotation.SuppressLint;
import android.os.Build;
import android.widget.FrameLayout;

import com.ad4screen.sdk.common.serialization.converters.base.TypeSerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class LayoutParamsSerializer extends TypeSerializer<FrameLayout.LayoutParams> {
    private final String typeName = "android.widget.FrameLayout.LayoutParameters";
    private final String widthField = "width";
    private final String heightField = "height";
    private final String gravityField = "gravity";
    private final String bottomField = "bottom";
    private final String leftField = "left";
    private final String rightField = "right";
    private final String topField = "top";
    private final String directionField = "direction";
    private final String endField = "end";
    private final String startField = "start";

    @Override
    @SuppressLint({"NewApi"})
    public JSONObject serialize(FrameLayout.LayoutParams layoutParams) throws JSONException {
        JSONObject result = new JSONObject();
        JSONObject content = new JSONObject();
        content.put("width", layoutParams.width);
        content.put("height", layoutParams.height);
        content.put("gravity", layoutParams.gravity);
        // Margins are written in bottom, left, right, top order, but JSON object keys are
        // unordered, so the deserializer reads them by name.
        content.put("bottom", layoutParams.bottomMargin);
        content.put("left", layoutParams.leftMargin);
        content.put("right", layoutParams.rightMargin);
        content.put("top", layoutParams.topMargin);
        int i = Build.VERSION.SDK_INT;
        // Layout direction and the relative start and end margins exist only from API 17, so older
        // devices write no such fields.
        if (i >= 17) {
            content.put("direction", layoutParams.getLayoutDirection());
            content.put("end", layoutParams.getMarginEnd());
            content.put("start", layoutParams.getMarginStart());
        }
        result.put("type", "android.widget.FrameLayout.LayoutParameters");
        result.put("android.widget.FrameLayout.LayoutParameters", content);
        return result;
    }
}
