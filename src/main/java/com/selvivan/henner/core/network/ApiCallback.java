package com.selvivan.henner.core.network;

/**
 * Result of a web service call, delivered on the main thread.
 *
 * @param <T> type of the data
 */
public interface ApiCallback<T> {

    /**
     * @param result  the data of the answer
     * @param message the server's messages, one a line ("" when none)
     */
    void onSuccess(T result, String message);

    /**
     * @param code    the server's codeStatut (-110, -120, -130, -140, -210, -240...), the HTTP
     *                status when it was not the expected one, or
     *                {@link ErrorHandlingCallback#NETWORK_FAILURE} when the server could not be reached
     * @param message a text to show
     */
    void onError(int code, String message);
}
