/*
 * Request body with one boolean, formatPourImpression, sent under the same JSON key.
 */
package com.selvivan.henner.core.network.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class TPCardRequest {

    @JsonField
    private boolean formatPourImpression;

    /**
     * The no-argument form leaves the flag false; the mapper builds an instance with it and then
     * sets the parsed value.
     */
    public TPCardRequest() {

    }

    public TPCardRequest(boolean formatPourImpression) {
        this.formatPourImpression = formatPourImpression;
    }

    public boolean getFormatPourImpression() {
        return formatPourImpression;
    }

    public void setFormatPourImpression(boolean formatPourImpression) {
        this.formatPourImpression = formatPourImpression;
    }
}
