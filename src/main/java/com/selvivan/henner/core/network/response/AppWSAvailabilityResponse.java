/*
 * Holds the result of a compatibility check: a flag, an optional alert message and an optional
 * download URL, all filled by the mapper through the public setters. It declares no constructor,
 * so the mapper calls the implicit public no-argument one.
 */
package com.selvivan.henner.core.network.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class AppWSAvailabilityResponse {

    @JsonField
    private String downloadUrl;

    @JsonField
    private boolean compatible;

    @JsonField
    private String alertMessage;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public boolean isCompatible() {
        return compatible;
    }

    public void setCompatible(boolean compatible) {
        this.compatible = compatible;
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
    }
}
