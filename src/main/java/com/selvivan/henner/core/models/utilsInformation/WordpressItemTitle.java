/*
 * Holds a title's rendered text; the setter is package-private, so only code in this package can
 * change it.
 */
package com.selvivan.henner.core.models.utilsInformation;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class WordpressItemTitle {

    @JsonField
    private String rendered;

    public String getRendered() {
        return rendered;
    }

    void setRendered(String rendered) {
        this.rendered = rendered;
    }
}
