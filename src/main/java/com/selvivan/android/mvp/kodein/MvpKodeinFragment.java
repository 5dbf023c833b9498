/*
 * A support fragment base that owns one Kodein injector and ties its life to the fragment's
 * lifecycle: onCreate initializes it after the superclass setup, and onDestroy tears it down
 * before the superclass runs. Every SupportFragmentInjector method simply forwards to the
 * interface's DefaultImpls with this fragment as receiver. A lazily built map from view id to
 * found View saves repeated lookups and is emptied when the view is destroyed.
 */
package com.selvivan.android.mvp.kodein;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.selvivan.android.mvp.AbstractMvpFragment;
import com.selvivan.android.mvp.BasePresenter;
import com.selvivan.android.mvp.BaseView;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.KodeinInjector;
import com.github.salomonbrys.kodein.bindings.ScopeRegistry;
import com.github.salomonbrys.kodein.android.SupportFragmentInjector;
import com.github.salomonbrys.kodein.android.AndroidScope;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Extends {@link AbstractMvpFragment} with a kodein {@link KodeinInjector}
 */
public abstract class MvpKodeinFragment<P extends BasePresenter> extends AbstractMvpFragment<P> implements BaseView<P>, SupportFragmentInjector {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injector is initialized only here, so subclasses that override onCreate reach
        // injected values only after calling super.
        initializeInjector();
    }

    @Override
    public void onDestroy() {
        // Torn down before super.onDestroy, while the fragment is still inside its destroy
        // callback.
        destroyInjector();
        super.onDestroy();
    }

    /**
     * One injector per fragment instance, created at construction; subclass field initializers
     * (AppMvpFragment's) can already register injected properties on it, since superclass fields
     * initialize first.
     */
    private final KodeinInjector injector = new KodeinInjector();

    @Override
    public KodeinInjector getInjector() {
        return injector;
    }

    public ScopeRegistry destroyInjector() {
        return SupportFragmentInjector.DefaultImpls.destroyInjector(this);
    }

    @Override
    public Fragment getKodeinComponent() {
        return SupportFragmentInjector.DefaultImpls.getKodeinComponent(this);
    }

    @Override
    public AndroidScope<Fragment> getKodeinScope() {
        return SupportFragmentInjector.DefaultImpls.getKodeinScope(this);
    }

    public void initializeInjector() {
        SupportFragmentInjector.DefaultImpls.initializeInjector(this);
    }

    @Override
    public void inject(Kodein kodein) {
        SupportFragmentInjector.DefaultImpls.inject(this, kodein);
    }

    public void onInjected(Function1<? super Kodein, Unit> cb) {
        SupportFragmentInjector.DefaultImpls.onInjected(this, cb);
    }

    @Override
    public Kodein.Module provideOverridingModule() {
        return SupportFragmentInjector.DefaultImpls.provideOverridingModule(this);
    }

    public void _$_clearFindViewByIdCache() {
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    /**
     * On a miss it searches the current root view and stores the result, so a second call for the
     * same id skips findViewById; before onCreateView it returns null and stores nothing.
     */
    public View _$_findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap();
        }
        View view = (View) findViewCache.get(id);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is destroyed so a recreated hierarchy never gets Views from the
        // old one.
        _$_clearFindViewByIdCache();
    }

    /**
     * Raw map keyed by boxed id; null until the first lookup.
     */
    private HashMap findViewCache;
}
