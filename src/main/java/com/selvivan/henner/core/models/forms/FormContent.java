/*
 * Describes one visual item of a form row: a text key, a drawable resource name, a named color and
 * a type, all read from JSON as strings. resolveColor and loadDrawable turn the stored names into
 * Android values for a given Context. This way the JSON refers to resources by name and never by
 * numeric id.
 */
package com.selvivan.henner.core.models.forms;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.R;

@JsonObject
public class FormContent {

    @JsonField(name = "title_id")
    private String titleId;
    @JsonField
    private String drawable;
    @JsonField
    private String color;
    @JsonField
    private String type;


    public String getTitleId() {
        return titleId;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    public String getDrawable() {
        return drawable;
    }

    public void setDrawable(String drawable) {
        this.drawable = drawable;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Only "primary_one" and "button_primary" are recognised. Any other name falls back to the
     * turquoise_blue color.
     */
    public int resolveColor(Context context) {
        int colorValue;
        switch (color) {
            case "primary_one":
                colorValue = ContextCompat.getColor(context, R.color.primary_one);
                break;
            case "button_primary":
                colorValue = ContextCompat.getColor(context, R.color.button_primary);
                break;
            default:
                colorValue = ContextCompat.getColor(context, R.color.turquoise_blue);
        }
        return colorValue;
    }

    /**
     * Looks the name up among the drawable resources of the app's package. An unknown name gives
     * id 0, the lookup error that follows is caught and logged, and null is returned, so callers
     * must handle null.
     */
    public Drawable loadDrawable(Context context) {
        // This refers to the field, because the local variable with the same name is declared only
        // on the next line.
        int drawableId = context.getResources().getIdentifier(drawable, "drawable", context.getPackageName());
        Drawable drawable = null;
        try {
            drawable = ContextCompat.getDrawable(context, drawableId);
        } catch (Exception e) {
            Log.e(this.getClass().getSimpleName(), e.getMessage());
        }
        return drawable;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
