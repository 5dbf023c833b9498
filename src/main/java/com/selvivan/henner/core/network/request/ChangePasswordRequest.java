/*
 * Carries the old and new passwords for a password change as plain strings.
 */
package com.selvivan.henner.core.network.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ChangePasswordRequest {

    @JsonField
    private String oldPassword;
    @JsonField
    private String newPassword;

    ChangePasswordRequest() {
    }

    /**
     * Order matters: the first argument is sent as the old password and the second as the new one.
     */
    public ChangePasswordRequest(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
