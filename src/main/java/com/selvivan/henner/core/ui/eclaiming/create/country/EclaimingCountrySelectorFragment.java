/*
 * Lets the user pick a country for an e-claim. Tapping a country with a non-blank label stores it
 * and its reimbursement modes on the EclaimingManager, then pops the back stack to leave the
 * screen. The manager comes from a property filled by this fragment's Kodein injector, which is
 * initialized in onCreate and destroyed in onDestroy, so getEclaimingManager is usable only
 * between those calls. The injector lifecycle methods pass straight to SupportFragmentInjector's
 * default implementations.
 */
package com.selvivan.henner.core.ui.eclaiming.create.country;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.selvivan.henner.core.fragments.eclaiming.CountrySelectorFragment;
import com.selvivan.henner.core.models.referenceTable.Country;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class EclaimingCountrySelectorFragment extends CountrySelectorFragment implements SupportFragmentInjector {
    /**
     * Property descriptor handed to the delegate's getValue; index 0 is the eclaimingManager
     * property.
     */
    static final KProperty[] delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(EclaimingCountrySelectorFragment.class), "eclaimingManager",
            "getEclaimingManager()Lcom/selvivan/henner/core/refund/EclaimingManager;"))};
    /**
     * Emptied by clearViewCache on onDestroyView; when null, clearing does nothing.
     */
    private HashMap viewCache;
    /**
     * Declared before the manager delegate because that field's initializer reads it through
     * getInjector().
     */
    private final KodeinInjector injector = new KodeinInjector();
    // Resolves the EclaimingManager through the Kodein injector
    private final InjectedProperty eclaimingManagerDelegate = ((KodeinInjectedBase) getInjector()).getInjector().Instance((TypeToken) new ManagerTypeReference(), null);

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
        return injector;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate and must finish before getEclaimingManager is read, since it
        // injects the bindings the delegate resolves.
        initializeInjector();
    }

    @Override
    public void onDestroy() {
        // Releases the injector's scope before the superclass finishes destruction.
        destroyInjector();
        super.onDestroy();
    }

    @Override
    protected void onItemClickListener(Object item) {
        // Non-Country items, and countries whose label is null, empty or whitespace, are ignored:
        // nothing is stored and the screen stays open.
        if (item instanceof Country) {
            Country country = (Country) item;
            if (org.apache.commons.lang3.StringUtils.isNotBlank((CharSequence) country.getLabel())) {
                getEclaimingManager().setEclaimingCountry(country);
                // Modes are looked up by the country's code and stored right after the country, so
                // both reflect the same selection.
                getEclaimingManager().setReimbursedMethods(getEclaimingManager().getModesOfReimbursement(country.getCode()));
                FragmentActivity activity = getActivity();
                // When the fragment is detached the selection is still saved, but the screen is
                // not popped.
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        supportFragmentManager.popBackStack();
                    }
                }
            }
        }
    }

    public final EclaimingManager getEclaimingManager() {
        // Reads through the injected delegate with the descriptor at index 0.
        return (EclaimingManager) eclaimingManagerDelegate.getValue(this, delegatedProperties[0]);
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
