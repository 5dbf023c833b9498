package com.selvivan.henner.core.ui.eclaiming.create.currency;

import a.e.b.j;
import a.e.b.t;
import a.e.b.v;
import a.h.k;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.selvivan.henner.core.fragments.eclaiming.CurrencySelectorFragment;
import com.selvivan.henner.core.models.GenericKeyValueItem;
import com.selvivan.henner.core.refundmanager.EclaimingManager;
import com.github.salomonbrys.kodein.InjectedProperty;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.KodeinInjector;
import com.github.salomonbrys.kodein.a.o;
import com.github.salomonbrys.kodein.aa;
import com.github.salomonbrys.kodein.android.SupportFragmentInjector;
import com.github.salomonbrys.kodein.q;

import java.util.HashMap;

/**
 * Currency picker for an e-claim. It gets its EclaimingManager through a Kodein injector owned by
 * this fragment.
 */
public final class EclaimingCurrencySelectorFragment extends CurrencySelectorFragment implements SupportFragmentInjector {
    /**
     * Holds a single delegate, which getEclaimingManager reads at index 0.
     */
    static final /* synthetic */ k[] propertyDelegates = new k[]{v.a(new t(v.a(EclaimingCurrencySelectorFragment.class), "eclaimingManager", "getEclaimingManager()Lcom/selvivan/henner/core/refund/EclaimingManager;"))};
    private HashMap _$_findViewCache;
    private final KodeinInjector injector = new KodeinInjector();
    /**
     * Built during construction from the injector field, so that field must be declared and
     * initialised first.
     */
    private final InjectedProperty eclaimingManagerProperty = ((q) getInjector()).getInjector().a((aa) new EclaimingManagerTypeReference(), null);

    // Forwarders to the SupportFragmentInjector default implementations
    public Fragment d() {
        return SupportFragmentInjector.DefaultImpls.d(this);
    }

    public o e() {
        return SupportFragmentInjector.DefaultImpls.c(this);
    }

    public void f() {
        SupportFragmentInjector.DefaultImpls.b(this);
    }

    @Override
    public Object getKodeinComponent() {
        return d();
    }

    @Override
    public com.github.salomonbrys.kodein.android.b_2<Fragment> getKodeinScope() {
        return SupportFragmentInjector.DefaultImpls.a(this);
    }

    @Override
    public void inject(Kodein kodein) {
        j.b(kodein, "kodein");
        SupportFragmentInjector.DefaultImpls.a(this, kodein);
    }

    @Override
    public Kodein.Module provideOverridingModule() {
        return SupportFragmentInjector.DefaultImpls.e(this);
    }

    @Override
    public KodeinInjector getInjector() {
        return this.injector;
    }

    /**
     * The injector default runs after the base onCreate, before any click can call
     * getEclaimingManager.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        f();
    }

    /**
     * The injector default runs before the base onDestroy, the reverse of the order in onCreate.
     */
    @Override
    public void onDestroy() {
        e();
        super.onDestroy();
    }

    @Override
    protected void onItemClickListener(Object item) {
        if (item instanceof GenericKeyValueItem) {
            GenericKeyValueItem genericKeyValueItem = (GenericKeyValueItem) item;
            // Only items that pass this label check become the currency. Other items are ignored
            // without feedback.
            if (org.apache.commons.lang3.StringUtils.isNotBlank((CharSequence) genericKeyValueItem.getLabel())) {
                getEclaimingManager().setCurrency(genericKeyValueItem);
                FragmentManager supportFragmentManager;
                FragmentActivity activity = getActivity();
                // Without an activity the currency is still stored, but the fragment manager call
                // is skipped.
                if (activity != null) {
                    supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        supportFragmentManager.c();
                    }
                }
            }
        }
    }

    public final EclaimingManager getEclaimingManager() {
        return (EclaimingManager) this.eclaimingManagerProperty.a(this, propertyDelegates[0]);
    }

    public void clearViewCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * The view cache is cleared after the base teardown, so no cached views outlive the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
