/*
 * Wraps a User built from a login and a birth date.
 */
package com.selvivan.henner.core.network.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.user.User;

@JsonObject
public class AskTemporaryPasswordRequest {

    @JsonField
    private User user;

    /**
     * Package-private, so the mapper in this package can build an empty instance and fill it while
     * parsing.
     */
    AskTemporaryPasswordRequest() {
    }

    public AskTemporaryPasswordRequest(String login, String birthDate) {
        this.user = new User(login);
        this.user.setDateNaissance(birthDate);
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
