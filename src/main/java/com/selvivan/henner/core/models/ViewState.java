package com.selvivan.henner.core.models;

/**
 * Base for view states carrying a loading flag fixed at construction; only same-package classes
 * can subclass it.
 */
public abstract class ViewState<T> {

    private final boolean loading;

    /* package */ ViewState(final boolean loading) {
        this.loading = loading;
    }

    public final boolean isLoading() {
        return loading;
    }
}
