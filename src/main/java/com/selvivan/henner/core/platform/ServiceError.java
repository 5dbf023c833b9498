/*
 * Carries a server refusal as an Error made of an integer code and a message, and treats two of
 * the codes as ending the session.
 */
package com.selvivan.henner.core.platform;

/**
 * The server answered but refused: a "KO" envelope (code = its codeStatut, message = its
 * messages) or an unexpected HTTP status (code = that status). Nothing was thrown, so
 * {@link #cause()} is null.
 */
public final class ServiceError extends Error {

    /**
     * Holds whichever code the creator passes in; isSessionLost compares it against two fixed
     * values.
     */
    private final int code;

    public ServiceError(final int code, final String message) {
        // The null cause is passed explicitly, so no cause is chained.
        super(message, null);
        this.code = code;
    }

    /** @return the server's codeStatut, or the HTTP status */
    public int getCode() {
        return code;
    }

    /**
     * @return true for the codes that end the session (-210 session expired, -240 service
     * unavailable), which the login screen reports as a disconnection
     */
    public boolean isSessionLost() {
        return code == -210 || code == -240;
    }

    @Override
    public String toString() {
        return "ServiceError(code=" + code + ", message=" + getMessage() + ")";
    }
}
