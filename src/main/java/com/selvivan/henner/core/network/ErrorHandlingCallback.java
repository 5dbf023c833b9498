/*
 * Adapts BaseApiCallback to the insurer's envelopes. The base class deals only in the envelope
 * type R, so the constructor wraps the caller's ApiCallback<T> in an ApiCallback<R> whose onError
 * forwards, letting HTTP and network errors reach the caller unchanged. Envelopes received with
 * the expected status come to onSuccess(R) here, which unwraps the data or turns a refusal into an
 * error.
 */
package com.selvivan.henner.core.network;

import android.content.Context;
import android.util.Log;

import com.selvivan.henner.core.network.response.BaseNetResponse;
import com.selvivan.henner.core.network.response.ResponseStatus;
import com.selvivan.henner.core.platform.NetworkErrorHandler;
import com.selvivan.henner.core.platform.ServiceError;

/**
 * Retrofit callback for the insurer's envelopes: an "OK" envelope received with the expected HTTP
 * status gives {@code onSuccess(donnees, messages)}, a "KO" one {@code onError(codeStatut,
 * messages)}; the session-ending codes also go to {@link NetworkErrorHandler#getSessionErrors()}.
 *
 * @param <T> type of the data
 * @param <R> type of the envelope
 */
public class ErrorHandlingCallback<T, R extends BaseNetResponse> extends BaseApiCallback<R> {

    /**
     * Code given to {@link ApiCallback#onError} when the server could not be reached: the
     * service-unavailable code (-240) that the back end uses too.
     */
    public static final int NETWORK_FAILURE = -240;

    /**
     * The caller's callback, kept apart because the base class's callback is typed on R.
     */
    private final ApiCallback<T> dataCallback;

    public ErrorHandlingCallback(final Context context, final int expectedStatus, final String tag, final ApiCallback<T> callback) {
        // Nothing can run before super, so the forwarding callback captures the constructor
        // parameter rather than the field.
        super(context, expectedStatus, tag, new ApiCallback<R>() {
            @Override
            public void onSuccess(final R result, final String message) {
                // Not used: onSuccess(R) below handles the envelopes.
            }

            @Override
            public void onError(final int code, final String message) {
                callback.onError(code, message);
            }
        });
        this.dataCallback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(final R response) {
        // Computed once for both branches; an envelope without messages yields "", so success
        // arrives as onSuccess(data, "").
        final String messages = NetworkErrorHandler.messagesText(response);
        if (response.getStatut() == ResponseStatus.OK) {
            // getDonnees is cast to T unchecked, so a mismatched T fails only where the caller
            // uses the result.
            dataCallback.onSuccess((T) response.getDonnees(), messages);
        } else {
            Log.i(logTag, "KO " + response.getCodeStatut() + ": " + messages);
            // Only codes that isSessionLost accepts reach the session stream, but the caller is
            // told in every case.
            NetworkErrorHandler.report(new ServiceError(response.getCodeStatut(), messages));
            dataCallback.onError(response.getCodeStatut(), messages);
        }
    }
}
