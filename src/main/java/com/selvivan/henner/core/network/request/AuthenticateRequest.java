/*
 * Holds the login body: a User built from the login, password and device id, which the mapper
 * writes under "utilisateur".
 */
package com.selvivan.henner.core.network.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.user.User;

@JsonObject
public class AuthenticateRequest {
    @JsonField
    private User user;

    /**
     * Left empty so the mapper can set the user after parsing.
     */
    AuthenticateRequest() {
    }

    public AuthenticateRequest(String login, String password, String deviceId) {
        this.user = new User(login, password, deviceId);
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
