/*
 * Converts Retrofit Rx Result objects into ViewState values in two stages. stateFromResult and
 * stateFromListResult check the transport, then the HTTP status, then the envelope status, all
 * through the shared state method. The result…FromState methods then replace the envelope with its
 * payload and carry the message along. The injected NetworkErrorHandler builds every error, from a
 * throwable, an HTTP code or a KO body. Callers chain both stages, as EclaimingManager.toViewState
 * does, so the second stage must also accept loading states.
 */
package com.selvivan.henner.core.platform;

import com.jakewharton.retrofit2.adapter.rxjava2.Result;
import com.selvivan.henner.core.models.ErrorState;
import com.selvivan.henner.core.models.LoadingState;
import com.selvivan.henner.core.models.Success;
import com.selvivan.henner.core.models.ViewState;
import com.selvivan.henner.core.network.response.BaseNetResponse;
import com.selvivan.henner.core.network.response.HennerNetListResponse;
import com.selvivan.henner.core.network.response.HennerNetResponse;
import com.selvivan.henner.core.network.response.ResponseStatus;

import java.util.List;

import retrofit2.Response;

/**
 * Turns the results of the Rx services into view states: {@link Success} for an "OK" envelope
 * (with its messages), {@link ErrorState} for a failed call, an unexpected HTTP status or a "KO"
 * envelope, then unwraps the envelope's data.
 */
public final class NetworkResultHandler {

    private final NetworkErrorHandler networkErrorHandler;

    public NetworkResultHandler(final NetworkErrorHandler networkErrorHandler) {
        this.networkErrorHandler = networkErrorHandler;
    }

    /**
     * Both public entry points delegate to state; they differ only in the envelope type they fix
     * for the caller.
     */
    public <T> ViewState<HennerNetResponse<T>> stateFromResult(final Result<HennerNetResponse<T>> result) {
        return state(result);
    }

    public <T> ViewState<HennerNetListResponse<T>> stateFromListResult(final Result<HennerNetListResponse<T>> result) {
        return state(result);
    }

    /** Success of the envelope becomes Success of its data, with the envelope's messages. */
    public <T> ViewState<T> resultFromHennerNetResponseState(final ViewState<HennerNetResponse<T>> state) {
        if (state instanceof Success) {
            final Success<HennerNetResponse<T>> success = (Success<HennerNetResponse<T>>) state;
            // state never builds a Success with a null body, so a Success from stateFromResult
            // always has an envelope here; its data, however, may still be null.
            return new Success<>(success.getData().getDonnees(), success.getMessage());
        }
        // Any non-Success state is rebuilt so that its type parameter changes: an ErrorState keeps
        // its error and anything else becomes loading.
        return other(state);
    }

    /** Success of the list envelope becomes Success of its list, with the envelope's messages. */
    public <T> ViewState<List<T>> listResultFromHennerNetListResponseState(final ViewState<HennerNetListResponse<T>> state) {
        if (state instanceof Success) {
            final Success<HennerNetListResponse<T>> success = (Success<HennerNetListResponse<T>>) state;
            return new Success<>(success.getData().getData(), success.getMessage());
        }
        return other(state);
    }

    private <R extends BaseNetResponse> ViewState<R> state(final Result<R> result) {
        // A transport failure is checked first, because a Result in error carries no response to
        // read.
        if (result.isError()) {
            return new ErrorState<>(networkErrorHandler.fromThrowable(result.error()));
        }
        final Response<R> response = result.response();
        final R body = response.body();
        // A 2xx answer with an empty body still counts as an HTTP error under its own code; for
        // example, 204 goes through fromHttpStatus(204).
        if (!response.isSuccessful() || body == null) {
            return new ErrorState<>(networkErrorHandler.fromHttpStatus(response.code()));
        }
        // Only OK is a success: any other status, including a null one, takes the KO path.
        if (body.getStatut() != ResponseStatus.OK) {
            return new ErrorState<>(networkErrorHandler.fromResponse(body));
        }
        // The envelope's messages become the Success message, flattened to text by messagesText.
        return new Success<>(body, NetworkErrorHandler.messagesText(body));
    }

    /** Loading and error states keep their meaning under the new data type. */
    private static <T> ViewState<T> other(final ViewState<?> state) {
        if (state instanceof ErrorState) {
            return new ErrorState<>(((ErrorState<?>) state).getError());
        }
        // Every state that is neither Success nor ErrorState comes out as a fresh LoadingState.
        return new LoadingState<>();
    }
}
