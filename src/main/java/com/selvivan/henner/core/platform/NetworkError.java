/*
 * Adds nothing to Error: its type alone tells an I/O failure apart from an internal one, as
 * fromThrowable decides.
 */
package com.selvivan.henner.core.platform;

/**
 * The server could not be reached or its answer could not be read; the cause is the exception
 * that the call ended with.
 */
public final class NetworkError extends Error {

    public NetworkError(final String message, final Throwable cause) {
        super(message, cause);
    }
}
