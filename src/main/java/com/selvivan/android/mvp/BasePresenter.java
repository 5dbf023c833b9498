/*
 * Lifecycle contract a presenter receives from its view: resume, then pause.
 */
package com.selvivan.android.mvp;

/**
 * A presenter follows its view's life: resumed when the view is shown, paused when it is hidden.
 */
public interface BasePresenter {

    void resume();

    void pause();
}
