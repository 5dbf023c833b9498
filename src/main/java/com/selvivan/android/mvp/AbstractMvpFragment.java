/*
 * Base fragment for MVP screens. onCreateView inflates the layout that getDefaultLayout names. The
 * presenter from getPresenter is resumed after the fragment resumes and paused before it pauses,
 * so it must return the same presenter on every call.
 */
package com.selvivan.android.mvp;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment that inflates its default layout and resumes and pauses its presenter with itself.
 *
 * @param <P> the presenter type
 */
public abstract class AbstractMvpFragment<P extends BasePresenter> extends Fragment implements BaseView<P> {

    @LayoutRes
    public abstract int getDefaultLayout();

    @Override
    public abstract P getPresenter();

    /** @return the log tag: the class name */
    public String getTAG() {
        return getClass().getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the fragment manager adds the returned view to the container
        // itself.
        return inflater.inflate(getDefaultLayout(), container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().resume();
    }

    @Override
    public void onPause() {
        getPresenter().pause();
        super.onPause();
    }
}
