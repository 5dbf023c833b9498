/*
 * Captures what an asynchronous ApiCallback receives in public fields, setting done on success or
 * on error. await idles until done, so the fields are read only after the callback has run.
 * errorCode is boxed and stays null after a success.
 */
package com.selvivan.henner.testing;

import com.selvivan.henner.core.network.ApiCallback;

/** Records what an {@link ApiCallback} was given. */
public final class Answer<T> implements ApiCallback<T> {

    public T data;
    public String message;
    public Integer errorCode;
    public boolean done;

    @Override
    public void onSuccess(T data, String message) {
        this.data = data;
        this.message = message;
        done = true;
    }

    @Override
    public void onError(int code, String message) {
        this.errorCode = code;
        this.message = message;
        done = true;
    }

    /** Waits for the answer. */
    public Answer<T> await() {
        StandIn.idleUntil(() -> done);
        return this;
    }
}
