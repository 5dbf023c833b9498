/*
 * Base of the error values; message and cause are fixed at construction, and either may be null,
 * which toString prints as "null".
 */
package com.selvivan.henner.core.platform;

/**
 * What went wrong in a call: a message to show, and what caused it when there is a cause.
 */
public abstract class Error {

    private final String message;

    private final Throwable cause;

    protected Error(final String message, final Throwable cause) {
        this.message = message;
        this.cause = cause;
    }

    public String getMessage() {
        return message;
    }

    public Throwable cause() {
        return cause;
    }

    @Override
    public String toString() {
        // The simple name tells subclasses apart, e.g. NetworkError(message=..., cause=...).
        return getClass().getSimpleName() + "(message=" + message + ", cause=" + cause + ")";
    }
}
