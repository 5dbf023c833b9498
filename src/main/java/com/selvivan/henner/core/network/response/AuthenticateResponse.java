/*
 * Result of an authentication call: an authentication key, whether the password must be changed,
 * whether this is the first connection, a client id, the User and an application download URL.
 * Most setters are package-private, so only the mapper in this package fills those fields. The
 * user and download URL setters are public and can be called from elsewhere. The mapper
 * instantiates the class through its implicit public no-argument constructor.
 */
package com.selvivan.henner.core.network.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.user.User;

@JsonObject
public class AuthenticateResponse {

    @JsonField
    private String authenticationKey;

    @JsonField
    private boolean mustChangePassword;

    @JsonField
    private boolean firstConnection;

    /**
     * As a primitive, this reads 0 when the JSON has no "identifiantClient" key.
     */
    @JsonField
    private int clientId;

    @JsonField
    private User user;

    @JsonField
    private String applicationDownloadUrl;

    public String getAuthenticationKey() {
        return authenticationKey;
    }

    void setAuthenticationKey(String authenticationKey) {
        this.authenticationKey = authenticationKey;
    }

    public int getClientId() {
        return clientId;
    }

    void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public boolean isMustChangePassword() {
        return mustChangePassword;
    }

    void setMustChangePassword(boolean mustChangePassword) {
        this.mustChangePassword = mustChangePassword;
    }

    public boolean isFirstConnection() {
        return firstConnection;
    }

    void setFirstConnection(boolean firstConnection) {
        this.firstConnection = firstConnection;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getApplicationDownloadUrl() {
        return applicationDownloadUrl;
    }

    public void setApplicationDownloadUrl(String applicationDownloadUrl) {
        this.applicationDownloadUrl = applicationDownloadUrl;
    }
}
