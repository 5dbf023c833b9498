/*
 * Sorts Retrofit's results three ways: a response with the expected status and a body goes to the
 * subclass's onSuccess(V), while any other response or a failed call goes to the wrapped
 * ApiCallback's onError with the generic unavailable-service text. This class never calls
 * callback.onSuccess, so a subclass passes results on itself.
 */
package com.selvivan.henner.core.network;

import android.content.Context;
import android.util.Log;

import com.selvivan.henner.core.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that hands a body received with the expected HTTP status to
 * {@link #onSuccess(Object)}, and reports anything else to the {@link ApiCallback}.
 *
 * @param <V> type of the body
 */
public abstract class BaseApiCallback<V> implements Callback<V> {

    protected final Context context;
    protected final int codeExpected;
    protected final String logTag;
    protected final ApiCallback<V> callback;

    protected BaseApiCallback(final Context context, final int codeExpected, final String logTag, final ApiCallback<V> callback) {
        this.context = context;
        this.codeExpected = codeExpected;
        this.logTag = logTag;
        this.callback = callback;
    }

    /** The body, received with the expected status. */
    public abstract void onSuccess(V response);

    @Override
    public void onResponse(final Call<V> call, final Response<V> response) {
        // Both checks apply: a 200 without a body, or a 204 when 200 was expected, becomes an
        // error whose code is the HTTP status, e.g. onError(204, ...).
        if (response.code() == codeExpected && response.body() != null) {
            onSuccess(response.body());
        } else {
            Log.w(logTag, "HTTP " + response.code() + " " + response.message());
            // The server's status text is only logged; the user gets the string resource.
            callback.onError(response.code(), context.getString(R.string.error_unavailable_service));
        }
    }

    @Override
    public void onFailure(final Call<V> call, final Throwable t) {
        // A call cancelled by its caller reports nothing.
        if (!call.isCanceled()) {
            Log.w(logTag, "Call failed", t);
            // Reported with NETWORK_FAILURE instead of an HTTP status, since no response arrived.
            callback.onError(ErrorHandlingCallback.NETWORK_FAILURE, context.getString(R.string.error_unavailable_service));
        }
    }
}
