/*
 * Specializes the currency picker for e-claims. When a currency row with a non-blank label is
 * tapped, it stores the row in the shared EclaimingManager and then pops the back stack to close
 * the picker. The manager comes from a Kodein injector that this fragment owns. The injector is
 * initialized in onCreate and destroyed in onDestroy, so the manager can be read only between
 * those two calls. The remaining overrides forward to the SupportFragmentInjector defaults, and
 * clearing the view cache runs when the view is torn down.
 */
package com.selvivan.henner.core.ui.eclaiming.create.currency;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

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
import com.github.salomonbrys.kodein.bindings.ScopeRegistry;
import com.github.salomonbrys.kodein.TypeToken;
import com.github.salomonbrys.kodein.android.SupportFragmentInjector;
import com.github.salomonbrys.kodein.KodeinInjectedBase;
import com.github.salomonbrys.kodein.android.AndroidScope;

import java.util.HashMap;

public final class EclaimingCurrencySelectorFragment extends CurrencySelectorFragment implements SupportFragmentInjector {
    /**
     * Holds the property metadata that getEclaimingManager passes to the injected property, at
     * index 0.
     */
    static final /* synthetic */ KProperty[] propertyDelegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EclaimingCurrencySelectorFragment.class), "eclaimingManager", "getEclaimingManager()Lcom/selvivan/henner/core/refund/EclaimingManager;"))};
    private HashMap _$_findViewCache;
    private final KodeinInjector injector = new KodeinInjector();
    /**
     * Built through getInjector(), which returns the injector field. That field must be declared
     * above this one, or it would still be null when this initializer runs.
     */
    private final InjectedProperty eclaimingManagerProperty = ((KodeinInjectedBase) getInjector()).getInjector().Instance((TypeToken) new EclaimingManagerTypeReference(), null);

    // Forwarders to the SupportFragmentInjector default implementations
    @Override
    public ScopeRegistry destroyInjector() {
        return SupportFragmentInjector.DefaultImpls.destroyInjector(this);
    }

    @Override
    public void initializeInjector() {
        SupportFragmentInjector.DefaultImpls.initializeInjector(this);
    }

    @Override
    public Fragment getKodeinComponent() {
        return SupportFragmentInjector.DefaultImpls.getKodeinComponent(this);
    }

    @Override
    public AndroidScope<Fragment> getKodeinScope() {
        return SupportFragmentInjector.DefaultImpls.getKodeinScope(this);
    }

    @Override
    public void inject(Kodein kodein) {
        Intrinsics.checkParameterIsNotNull(kodein, "kodein");
        SupportFragmentInjector.DefaultImpls.inject(this, kodein);
    }

    @Override
    public void onInjected(Function1<? super Kodein, Unit> callback) {
        SupportFragmentInjector.DefaultImpls.onInjected(this, callback);
    }

    @Override
    public Kodein.Module provideOverridingModule() {
        return SupportFragmentInjector.DefaultImpls.provideOverridingModule(this);
    }

    @Override
    public KodeinInjector getInjector() {
        return this.injector;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after the base onCreate, so the injected manager is not available during the
        // superclass's own creation steps.
        initializeInjector();
    }

    @Override
    public void onDestroy() {
        // Tears the injector down before the base onDestroy runs.
        destroyInjector();
        super.onDestroy();
    }

    @Override
    protected void onItemClickListener(Object item) {
        // Clicks on any other item type are ignored.
        if (item instanceof GenericKeyValueItem) {
            GenericKeyValueItem genericKeyValueItem = (GenericKeyValueItem) item;
            // isNotBlank rejects null, empty and whitespace-only labels, so such rows neither set
            // a currency nor close the screen.
            if (org.apache.commons.lang3.StringUtils.isNotBlank((CharSequence) genericKeyValueItem.getLabel())) {
                // The currency is stored before navigating back, so the previous screen can read
                // it from the manager once it returns.
                getEclaimingManager().setCurrency(genericKeyValueItem);
                FragmentManager supportFragmentManager;
                FragmentActivity activity = getActivity();
                // getActivity() is null while the fragment is detached; in that case the currency
                // is still saved, but nothing is popped.
                if (activity != null) {
                    supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        supportFragmentManager.popBackStack();
                    }
                }
            }
        }
    }

    public final EclaimingManager getEclaimingManager() {
        // Reads the value that the injector bound to the eclaimingManager property.
        return (EclaimingManager) this.eclaimingManagerProperty.getValue(this, propertyDelegates[0]);
    }

    /**
     * Does nothing until the cache map has been created.
     */
    public void clearViewCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears cached view lookups once the base class has destroyed the view, so the stale
        // views are not reused.
        clearViewCache();
    }
}
