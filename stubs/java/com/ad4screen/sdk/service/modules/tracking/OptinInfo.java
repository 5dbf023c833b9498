/*
 * Stand-in for the Accengage (Ad4Screen) A4S SDK, which no registry serves:
 * com.ad4screen.sdk.service.modules.tracking.OptinInfo.
 */
package com.ad4screen.sdk.service.modules.tracking;

/**
 * The user's opt-ins (data collection, geolocation), when and from where they were given; null
 * fields are unknown.
 */
public class OptinInfo {
    private String date;
    private Boolean optinData;
    private Boolean optinGeoloc;
    private String source;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Boolean getOptinData() {
        return optinData;
    }

    public void setOptinData(Boolean optinData) {
        this.optinData = optinData;
    }

    public Boolean getOptinGeoloc() {
        return optinGeoloc;
    }

    public void setOptinGeoloc(Boolean optinGeoloc) {
        this.optinGeoloc = optinGeoloc;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
