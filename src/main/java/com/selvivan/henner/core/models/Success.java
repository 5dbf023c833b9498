/*
 * Extends ViewState with an optional message. Equality and hashing cover both the data and the
 * message, so two successes with the same data but different messages are not equal.
 */
package com.selvivan.henner.core.models;

import java.util.Objects;

/**
 * Success state: the data, and the server's message when it gave one.
 *
 * @param <T> data type
 */
public final class Success<T> extends ViewState<T> {

    private final String message;

    public Success(final T data, final String message) {
        super(false, data);
        this.message = message;
    }

    /** @return the server's message, or null */
    public String getMessage() {
        return message;
    }

    @Override
    public boolean equals(final Object o) {
        // Only another Success can be equal. Objects.equals lets the data and the message be null
        // on either side.
        return this == o || (o instanceof Success && Objects.equals(getData(), ((Success) o).getData())
                && Objects.equals(message, ((Success) o).message));
    }

    @Override
    public int hashCode() {
        // Built from the same two values as equals, so equal objects always hash alike.
        return Objects.hash(getData(), message);
    }

    @Override
    public String toString() {
        return "Success(data=" + getData() + ", message=" + message + ")";
    }
}
