/*
 * Contract for a view that exposes the presenter driving it.
 */
package com.selvivan.android.mvp;

/**
 * A view driven by a presenter.
 *
 * @param <P> the presenter type
 */
public interface BaseView<P extends BasePresenter> {

    P getPresenter();
}
