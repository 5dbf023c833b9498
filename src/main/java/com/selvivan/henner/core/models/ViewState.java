package com.selvivan.henner.core.models;

/**
 * Base for view states carrying a loading flag and the data, both fixed at construction; only
 * same-package classes can subclass it.
 */
public abstract class ViewState<T> {

    private final boolean loading;

    private final T data;

    /* package */ ViewState(final boolean loading, final T data) {
        this.loading = loading;
        this.data = data;
    }

    public final boolean isLoading() {
        return loading;
    }

    public final T getData() {
        return data;
    }
}
