/*
 * Base presenter that keeps the view and navigator it was constructed with. Subclasses register Rx
 * subscriptions through addToAutoDisposeList, and pause clears the CompositeDisposable, disposing
 * every subscription added since the last pause.
 */
package com.selvivan.android.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base presenter holding its view and navigator; the subscriptions added to the auto-dispose list
 * are disposed when the presenter is paused.
 *
 * @param <N> the navigator type
 * @param <V> the view type
 */
public abstract class MvpPresenter<N, V> implements BasePresenter {

    private final V view;

    private final N navigator;

    private final CompositeDisposable autoDisposeList = new CompositeDisposable();

    public MvpPresenter(V view, N navigator) {
        this.view = view;
        this.navigator = navigator;
    }

    public V getView() {
        return view;
    }

    public N getNavigator() {
        return navigator;
    }

    protected void addToAutoDisposeList(Disposable disposable) {
        autoDisposeList.add(disposable);
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
        // clear disposes the subscriptions but keeps the composite usable, so those added after
        // the next resume are tracked again; dispose would make it drop every later add.
        autoDisposeList.clear();
    }
}
