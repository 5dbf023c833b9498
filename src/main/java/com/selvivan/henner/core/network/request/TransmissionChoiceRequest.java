/*
 * Request body carrying a single User, built from an identifier, a TransmissionMode and a value
 * for that mode; its mapper sends it under "utilisateur".
 */
package com.selvivan.henner.core.network.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.user.TransmissionMode;
import com.selvivan.henner.core.models.user.User;

@JsonObject
public class TransmissionChoiceRequest {

    @JsonField
    private User user;

    /**
     * No-argument constructor required by LoganSquare library
     */
    TransmissionChoiceRequest() {
    }

    /**
     * Builds the User directly, passing all three arguments unchanged to User's constructor.
     */
    public TransmissionChoiceRequest(String identifiantUtilisateur, TransmissionMode mode, String valeurMode) {
        user = new User(identifiantUtilisateur, mode, valeurMode);
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
