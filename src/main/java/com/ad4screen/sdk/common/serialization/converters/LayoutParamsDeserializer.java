/*
 * Rebuilds FrameLayout.LayoutParams from the JSON that LayoutParamsSerializer writes, reading only
 * the object under the type-name key and ignoring the "type" tag. deserialize is the generic entry
 * point and returns parse's typed result, and getTypeName returns the same key string the
 * serializer writes as its tag.
 */
package com.ad4screen.sdk.common.serialization.converters;

import android.annotation.SuppressLint;
import android.os.Build;
import android.widget.FrameLayout;

import com.ad4screen.sdk.common.serialization.converters.base.TypeDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

public class LayoutParamsDeserializer extends TypeDeserializer {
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
    public Object deserialize(String str) throws JSONException {
        return parse(str);
    }

    @SuppressLint({"NewApi"})
    public FrameLayout.LayoutParams parse(String str) throws JSONException {
        JSONObject content = new JSONObject(str).getJSONObject("android.widget.FrameLayout.LayoutParameters");
        // Width, height, gravity and the four side margins are required; getInt throws
        // JSONException if any is missing or not numeric.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(content.getInt("width"), content.getInt("height"), content.getInt("gravity"));
        layoutParams.setMargins(content.getInt("left"), content.getInt("top"), content.getInt("right"), content.getInt("bottom"));
        int i = Build.VERSION.SDK_INT;
        // On API 17 and later the JSON must also hold direction, end and start; getInt throws
        // JSONException when they are absent, as in output the serializer wrote below API 17.
        if (i >= 17) {
            layoutParams.setLayoutDirection(content.getInt("direction"));
            layoutParams.setMarginEnd(content.getInt("end"));
            layoutParams.setMarginStart(content.getInt("start"));
        }
        return layoutParams;
    }

    public String getTypeName() {
        return "android.widget.FrameLayout.LayoutParameters";
    }
}
