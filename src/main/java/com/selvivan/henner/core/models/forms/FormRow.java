/*
 * Describes one row of a form: its key, its text resource key, its widget type and value type, the
 * multiline, mandatory, checkAction and hidden flags, an optional checkDependsOn string and a list
 * of visual contents. Every field except the cached text comes from JSON. resolveText turns the
 * text key into the string that is displayed for a given Context.
 */
package com.selvivan.henner.core.models.forms;

import android.content.Context;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.utils.ResourceUtils;

import java.util.List;

@JsonObject
public class FormRow {

    @JsonField
    private String type;
    @JsonField
    private String key;
    /**
     * The mapper reads and writes this under "text_id".
     */
    @JsonField(name = "text_id")
    private String textId;
    @JsonField
    private boolean multiline;
    @JsonField
    private boolean mandatory;
    @JsonField
    private boolean checkAction;
    @JsonField
    private String checkDependsOn;
    @JsonField
    private List<FormContent> contents;
    @JsonField
    private String valueType;
    @JsonField
    private boolean hidden;
    private String cachedText = "";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTextId() {
        return textId;
    }

    public void setTextId(String textId) {
        this.textId = textId;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public boolean isMultiline() {
        return multiline;
    }

    public void setMultiline(boolean multiline) {
        this.multiline = multiline;
    }

    public List<FormContent> getContents() {
        return contents;
    }

    public void setContents(List<FormContent> contents) {
        this.contents = contents;
    }

    public String getValueType() {
        return valueType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    public boolean isCheckAction() {
        return checkAction;
    }

    public void setCheckAction(boolean checkAction) {
        this.checkAction = checkAction;
    }

    public String getCheckDependsOn() {
        return checkDependsOn;
    }

    public void setCheckDependsOn(String checkDependsOn) {
        this.checkDependsOn = checkDependsOn;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * Returns cachedText when it holds anything. Otherwise it resolves textId through
     * ResourceUtils without storing the result, and returns "" when textId is null.
     */
    public String resolveText(Context context) {
        if (!"".equals(cachedText)) {
            return cachedText;
        }
        return textId == null ? "" : ResourceUtils.getStringResource(context, textId);
    }
}
