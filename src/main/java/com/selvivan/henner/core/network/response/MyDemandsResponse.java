/*
 * Holds one nullable Integer, the processing delay in days. It is null when the JSON value was
 * null or missing, and it is then not written back.
 */
package com.selvivan.henner.core.network.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class MyDemandsResponse {

	@JsonField
	private Integer processingDelayDays;

	public Integer getProcessingDelayDays() {
		return this.processingDelayDays;
	}

	public void setProcessingDelayDays(final Integer processingDelayDays) {
		this.processingDelayDays = processingDelayDays;
	}
}
