/*
 * Affiliate contact settings carried in JSON; emailAlert is a Boolean rather than a boolean, so
 * that "not given" stays distinct from false through parse and serialize.
 */
package com.selvivan.henner.core.models.eclaiming;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class EclaimingAffiliate {
    @JsonField
    private Boolean emailAlert;

    @JsonField
    private String email;


	public Boolean getEmailAlert() {
		return this.emailAlert;
	}

	public void setEmailAlert(final Boolean emailAlert) {
		this.emailAlert = emailAlert;
	}

	public String getEmail() {
		return this.email;
	}

	public void setEmail(final String email) {
		this.email = email;
	}
}
