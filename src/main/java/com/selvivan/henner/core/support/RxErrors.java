/*
 * Gathers error helpers for Rx streams that all log under one tag: a shared handler for errors no
 * subscriber takes, a wrapper that logs a stream's errors with the stack of where it was built,
 * and a log-then-rethrow step. Nothing but constants is kept, and the class cannot be
 * instantiated.
 */
package com.selvivan.henner.core.support;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Error handling shared by the app's Rx streams.
 */
public final class RxErrors {

    private static final String TAG = "henner.rx";

    /**
     * Logs an error that no subscriber handles.
     */
    private static final Function1<Throwable, Unit> ON_UNHANDLED_ERROR = new Function1<Throwable, Unit>() {
        @Override
        public Unit invoke(Throwable throwable) {
            Log.e(TAG, "Unhandled error in a stream", throwable);
            // Returning Unit.INSTANCE satisfies Function1's return type, so Kotlin callers can use
            // this as a (Throwable) -> Unit.
            return Unit.INSTANCE;
        }
    };

    private RxErrors() {
    }

    /**
     * @return what to do with an error that no subscriber handles: log it
     */
    public static Function1<Throwable, Unit> getOnUnhandledError() {
        return ON_UNHANDLED_ERROR;
    }

    /**
     * Marks where a stream was built: an error it emits is logged with the stack of this call, which
     * the error's own stack (on a scheduler's thread) does not show.
     */
    public static <T> Observable<T> dropBreadcrumb(Observable<T> observable) {
        // Created once, when the stream is built, so its stack is the caller's; every later error
        // of this stream reuses it.
        final Throwable breadcrumb = new Throwable("Stream built here");
        return observable.doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // doOnError only observes: the error still reaches the subscriber after being
                // logged.
                Log.e(TAG, "Error in a stream: " + throwable, breadcrumb);
            }
        });
    }

    /**
     * Logs the error, then throws it again so that it is not silently lost.
     */
    public static void logAndRethrow(Throwable throwable) throws Exception {
        Log.e(TAG, "Error in a stream", throwable);
        // Exceptions are thrown as they are; any other Throwable, such as an Error, is wrapped in
        // RuntimeException to fit the throws Exception signature.
        if (throwable instanceof Exception) {
            throw (Exception) throwable;
        }
        throw new RuntimeException(throwable);
    }
}
