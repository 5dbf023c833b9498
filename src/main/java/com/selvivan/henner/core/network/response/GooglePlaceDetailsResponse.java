/*
 * Generic container for a place-details reply: a status string plus a result of the caller's
 * chosen type T, set and read through plain accessors.
 */
package com.selvivan.henner.core.network.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class GooglePlaceDetailsResponse<T> {

    @JsonField
    private String status;

    /**
     * Its concrete type is decided by whoever asks for the mapper, not by this class.
     */
    @JsonField
    private T result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
