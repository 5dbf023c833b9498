/*
 * Holds one section's title id, info id and list of FormRow, read from and written to JSON under
 * title_id, info_id and rows.
 */
package com.selvivan.henner.core.models.forms;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * This class defines a section with a title, and rows for each input
 */

@JsonObject
public class FormSection {

    @JsonField(name = "title_id")
    private String titleId;

    @JsonField(name = "info_id")
    private String infoId;

    /**
     * With no name in the annotation, the JSON key is the field name, rows.
     */
    @JsonField
    private List<FormRow> rows;

    public String getTitleId() {
        return titleId;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    /**
     * Returns the stored list reference, or null when none was parsed or set.
     */
    public List<FormRow> getRows() {
        return rows;
    }

    public void setRows(List<FormRow> rows) {
        this.rows = rows;
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }
}
