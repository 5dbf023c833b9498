/*
 * Top level of a form definition: the ordered sections, a model id and a specific-form flag.
 * BasicForm.buildFromViews reads the model id, where -1 sends no template and no demand. It also
 * reads the flag, which puts the comment into the message body.
 */
package com.selvivan.henner.core.models.forms;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class FormRoot {

    @JsonField
    private List<FormSection> sections;
    @JsonField
    private boolean specificForm;
    @JsonField
    private int modelId;

    public List<FormSection> getSections() {
        return sections;
    }

    public void setSections(List<FormSection> sections) {
        this.sections = sections;
    }

    public boolean isSpecificForm() {
        return specificForm;
    }

    public void setSpecificForm(boolean specificForm) {
        this.specificForm = specificForm;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }
}
