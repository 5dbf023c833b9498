/*
 * Holds the email, telephone and pays strings of an affiliate update, any of which may be null.
 */
package com.selvivan.henner.core.models.eclaiming.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Object for an update request of the affiliate.
 */
@JsonObject
public class EclaimingAffiliateUpdateRequest {
    @JsonField
    private String email;
    @JsonField
    private String telephone;
    @JsonField
    private String pays;

    /**
     * Used by the JSON mapper, which then fills the fields through the setters.
     */
    public EclaimingAffiliateUpdateRequest() {
    }

    /**
     * Arguments come in the order email, telephone, pays, which differs from the JSON order email,
     * pays, telephone. Passing two strings in swapped order still compiles but puts them in the
     * wrong fields.
     */
    public EclaimingAffiliateUpdateRequest(String email, String telephone, String pays) {
        this.email = email;
        this.telephone = telephone;
        this.pays = pays;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPays() {
        return pays;
    }

    public void setPays(String pays) {
        this.pays = pays;
    }
}
