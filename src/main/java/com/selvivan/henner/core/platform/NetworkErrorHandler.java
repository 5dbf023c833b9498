/*
 * Turns every way a call can end into an Error value, with texts from the ErrorMessagesProvider,
 * and keeps one process-wide stream of session-ending refusals. The Rx stack uses the instance to
 * build errors from exceptions, bad statuses and KO envelopes. The Retrofit callbacks use only the
 * static side. Both stacks therefore read envelope messages the same way, and both feed refusals
 * through report into the same stream.
 */
package com.selvivan.henner.core.platform;

import com.selvivan.henner.core.network.response.BaseNetResponse;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Turns what a call ended with into an {@link Error}, and passes the refusals that end the
 * session on to {@link #getSessionErrors()}, for both network stacks.
 */
public final class NetworkErrorHandler {

    /**
     * A PublishSubject keeps no past values, so subscribers get only refusals that happen after
     * they subscribe; toSerialized lets several threads emit without overlapping.
     */
    private static final Subject<ServiceError> SESSION_ERRORS = PublishSubject.<ServiceError>create().toSerialized();

    private final ErrorMessagesProvider errorMessagesProvider;

    public NetworkErrorHandler(final ErrorMessagesProvider errorMessagesProvider) {
        this.errorMessagesProvider = errorMessagesProvider;
    }

    /**
     * The refusals with a session-ending code (-210, -240), on the thread of the call that got
     * them; whoever shows the login screen again subscribes here.
     */
    public static Observable<ServiceError> getSessionErrors() {
        return SESSION_ERRORS;
    }

    /**
     * Passes a refusal on to {@link #getSessionErrors()} when its code ends the session.
     */
    public static void report(final ServiceError error) {
        // Other codes are dropped here, though the caller still holds the error.
        if (error.isSessionLost()) {
            SESSION_ERRORS.onNext(error);
        }
    }

    /** A call that threw: an I/O failure is a {@link NetworkError}, anything else internal. */
    public Error fromThrowable(final Throwable throwable) {
        if (throwable instanceof IOException) {
            // Timeouts, refused connections and unreadable JSON bodies all surface as IOExceptions
            // and land here.
            return new NetworkError(errorMessagesProvider.getUnavailableServiceMessage(), throwable);
        }
        return new InternalError(errorMessagesProvider.getUnknownErrorMessage(), throwable);
    }

    /** An answer with an unexpected HTTP status or without a body. */
    public ServiceError fromHttpStatus(final int httpStatus) {
        // The HTTP status becomes the code, e.g. 503 gives a ServiceError with code 503 and the
        // unavailable-service text.
        return new ServiceError(httpStatus, errorMessagesProvider.getUnavailableServiceMessage());
    }

    /** A "KO" envelope: its code and its messages (or the generic text when it has none). */
    public ServiceError fromResponse(final BaseNetResponse response) {
        final String messages = messagesText(response);
        // An envelope without messages gets the generic unknown-error text, so the error always
        // has something to show.
        final ServiceError error = new ServiceError(response.getCodeStatut(),
                messages.isEmpty() ? errorMessagesProvider.getUnknownErrorMessage() : messages);
        // Reported on the calling thread, before the error is returned.
        report(error);
        return error;
    }

    /**
     * The envelope's messages joined by new lines, "" when it has none (the responses' own
     * getMessagesText throws then).
     */
    public static String messagesText(final BaseNetResponse response) {
        // Only a NullPointerException becomes ""; any other exception from getMessagesText reaches
        // the caller.
        try {
            return response.getMessagesText();
        } catch (NullPointerException noMessages) {
            return "";
        }
    }
}
