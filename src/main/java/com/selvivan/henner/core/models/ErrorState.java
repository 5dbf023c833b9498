/*
 * A view state carrying an Error, built by passing false and no data to ViewState. Equality and
 * hashing depend on the error alone.
 */
package com.selvivan.henner.core.models;

import com.selvivan.henner.core.platform.Error;

import java.util.Objects;

/**
 * Error state.
 *
 * @param <T> data type
 */
public final class ErrorState<T> extends ViewState<T> {

    private final Error error;

    public ErrorState(final Error error) {
        super(false, null);
        this.error = error;
    }

    /** @return error */
    public Error getError() {
        return error;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof ErrorState) {
                final ErrorState other = (ErrorState)o;
                // Two error states are equal when their errors are equal or both null, whatever
                // their type parameter, since generics are erased.
                if (Objects.equals(this.error, other.error)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Error error = this.error;
        // Zero for a null error, which matches equals treating two null errors as equal.
        return error != null ? error.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ErrorState(error=" + this.error + ")";
    }
}
