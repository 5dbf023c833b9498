/*
 * Holds the external app version string sent when checking whether the web service is available.
 */
package com.selvivan.henner.core.network.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class CheckAppWSAvailabilityRequest {

    @JsonField
    private String externalAppVersion;

    CheckAppWSAvailabilityRequest() {
    }

    /**
     * The value given here is what the mapper writes under "versionApplicationExterne".
     */
    public CheckAppWSAvailabilityRequest(String appVersion) {
        this.externalAppVersion = appVersion;
    }

    public String getExternalAppVersion() {
        return externalAppVersion;
    }

    public void setExternalAppVersion(String externalAppVersion) {
        this.externalAppVersion = externalAppVersion;
    }
}
