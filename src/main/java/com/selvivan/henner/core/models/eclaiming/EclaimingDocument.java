package com.selvivan.henner.core.models.eclaiming;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Named file carried as text. Both fields may be null when their keys are absent.
 */
@JsonObject
public class EclaimingDocument {

    /**
     * Name of the eClaiming document.
     */
    @JsonField(name = "nom")
    private String name;

    /**
     * Content of the eClaiming document.
     */
    @JsonField(name = "contenu")
    private String content;

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the content
     */
    public String getContent() {
        return content;
    }

    /**
     * @param content the content to set
     */
    public void setContent(String content) {
        this.content = content;
    }

}
