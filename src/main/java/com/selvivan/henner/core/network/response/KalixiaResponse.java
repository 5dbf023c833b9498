/*
 * Holds the url and apiKey strings read from JSON. Each stays null when its key is absent or null,
 * and each setter simply replaces its field.
 */
package com.selvivan.henner.core.network.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class KalixiaResponse {

	@JsonField(name = "url")
	private String url;
	@JsonField
	private String apiKey;

	public String getUrl() {
		return this.url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getApiKey() {
		return this.apiKey;
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}
}
