/*
 * Holds the single santeClairUrl string, filled from the urlSanteClair JSON key. It stays null
 * when that key is absent or null.
 */
package com.selvivan.henner.core.network.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class SanteClairResponse {

	@JsonField
	private String santeClairUrl;

	public String getSanteClairUrl() {
		return this.santeClairUrl;
	}

	public void setSanteClairUrl(final String santeClairUrl) {
		this.santeClairUrl = santeClairUrl;
	}
}
