/*
 * Request body holding one password string. The public constructor sets it, and the
 * package-private accessors let the mapper in this package read and write it.
 */
package com.selvivan.henner.core.network.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class VerifyPasswordRequest {

    @JsonField
    private String password;

    /**
     * No-argument constructor required by LoganSquare library
     */
    VerifyPasswordRequest() {
    }

    public VerifyPasswordRequest(String password) {
        this.password = password;
    }

    String getPassword() {
        return password;
    }

    void setPassword(String password) {
        this.password = password;
    }
}
