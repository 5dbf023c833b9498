package com.selvivan.henner.core.models;

/**
 * Loading state.
 *
 * @param <T> data type
 */
public final class LoadingState<T> extends ViewState<T> {
    public LoadingState() {
        // Passes true and null, where ErrorState passes false and null.
        super(true, null);
    }
}
