/*
 * NetworkErrorHandler builds it with the generic unknown-error text and the thrown exception as
 * cause.
 */
package com.selvivan.henner.core.platform;

/**
 * Something went wrong inside the app (unexpected data, a bug), not on the network.
 */
public final class InternalError extends Error {

    public InternalError(final String message, final Throwable cause) {
        super(message, cause);
    }
}
