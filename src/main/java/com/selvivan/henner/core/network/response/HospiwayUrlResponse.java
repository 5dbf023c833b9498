package com.selvivan.henner.core.network.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Réponse contenant l'URL de redirection pour HospiWay.
 */
@JsonObject
public class HospiwayUrlResponse {

	/**
	 * Clé HospiWay.
	 */
	@JsonField
	private String keyHospiWay;
	/**
	 * URL de redirection HospiWay.
	 */
	@JsonField
	private String hospiWayUrl;

	/**
	 * Get {@link #keyHospiWay}.
	 * @return {@link #keyHospiWay}.
	 */
	public String getKeyHospiWay() {
		// Holds the value read from "keyHospiWay"; it stays null when the response has no such
		// field.
		return this.keyHospiWay;
	}

	/**
	 * Set {@link #keyHospiWay}.
	 * @param keyHospiWay {@link #keyHospiWay}.
	 */
	public void setKeyHospiWay(String keyHospiWay) {
		this.keyHospiWay = keyHospiWay;
	}

	/**
	 * Get {@link #hospiWayUrl}.
	 * @return {@link #hospiWayUrl}.
	 */
	public String getHospiWayUrl() {
		// Stays null when the response lacks "hospiWayUrl"; such a value is then left out when
		// written back.
		return this.hospiWayUrl;
	}

	/**
	 * Set {@link #hospiWayUrl}.
	 * @param hospiWayUrl {@link #hospiWayUrl}.
	 */
	public void setHospiWayUrl(String hospiWayUrl) {
		this.hospiWayUrl = hospiWayUrl;
	}
}
