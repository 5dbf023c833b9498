/*
 * Renders the e-claiming activation step: an advertising banner, a list of beneficiaries with
 * their remote transmission state, a never-show-again checkbox and a continue button. A Kodein
 * module binds this fragment as the contract's View, and the presenter is read from the injector
 * through a delegate. onViewCreated builds an Epoxy controller that reports toggles straight to
 * the presenter, then wires the close and continue buttons to presenter calls. The presenter
 * answers through showAdvertising and setBeneficiariesWithRemoteTransmissionState, which find
 * views through an id cache that onDestroyView empties.
 */
package com.selvivan.henner.core.ui.eclaiming.create.activation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.selvivan.henner.core.AppMvpFragment;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.eclaiming.create.activation.epoxy.EclaimingActivationEpoxyController;
import com.selvivan.henner.core.ui.eclaiming.create.activation.listener.EnableBeneficiaryRemoteTransmissionListener;
import com.selvivan.henner.core.ui.eclaiming.create.activation.model.BeneficiaryRemoteTransmissionState;
import com.github.salomonbrys.kodein.InjectedProperty;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.TypeReference;
import com.github.salomonbrys.kodein.KodeinInjectedBase;
import com.github.salomonbrys.kodein.TypeToken;
import com.github.salomonbrys.kodein.bindings.Binding;
import com.github.salomonbrys.kodein.bindings.InstanceBinding;

import java.util.HashMap;
import java.util.List;

public final class EclaimingActivationStepFragment extends AppMvpFragment<EclaimingActivationStepContract.Presenter> implements EclaimingActivationStepContract.View {

    /**
     * Describes the presenter property as a Kotlin property reference; presenter() passes its
     * single entry to the delegate's getValue.
     */
    static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EclaimingActivationStepFragment.class), "presenter",
            "getPresenter()Lcom/selvivan/henner/core/ui/eclaiming/create/activation/EclaimingActivationStepContract$Presenter;"))};

    /**
     * Maps view ids to views of the current view hierarchy; it stays null until the first cached
     * lookup.
     */
    private HashMap _$_findViewCache;

    /**
     * Kodein delegate for the presenter, keyed by the Presenter type token; presenter() reads the
     * value through it on each call.
     */
    private final InjectedProperty presenterDelegate = ((KodeinInjectedBase) getInjector()).getInjector().Instance((TypeToken) new PresenterTypeReference(), null);

    private EclaimingActivationEpoxyController epoxyController;

    private final int defaultLayout;

    public static final class PresenterTypeReference extends TypeReference<EclaimingActivationStepContract.Presenter> {}

    public static final class ViewTypeReference extends TypeReference<EclaimingActivationStepContract.View> {}

    public static final class FragmentTypeReference extends TypeReference<EclaimingActivationStepFragment> {}

    public EclaimingActivationStepFragment() {
        this.defaultLayout = R.layout.fragment_eclaiming_activation_step;
    }

    // Binds this fragment as the contract's view for the injected presenter.
    @Override
    public Kodein.Module provideOverridingModule() {
        final class ModuleConfiguration extends Lambda implements Function1 {
            @Override
            public Object invoke(Object receiver) {
                configure((Kodein.Builder) receiver);
                return Unit.INSTANCE;
            }

            public final void configure(Kodein.Builder receiver) {
                Boolean overrides = (Boolean) null;
                // A null overrides flag leaves override handling to Kodein's default for this
                // binding.
                Kodein.Builder.TypeBinder bind = receiver.Bind((TypeToken) new ViewTypeReference(), null, overrides);
                // An instance binding, so every lookup of the View type yields this same fragment
                // object.
                bind.with((Binding) new InstanceBinding((TypeToken) new FragmentTypeReference(), EclaimingActivationStepFragment.this));
            }

            ModuleConfiguration() {
                super(1);
            }
        }
        return new Kodein.Module(false, (Function1) new ModuleConfiguration());
    }

    @Override
    public int getDefaultLayout() {
        return this.defaultLayout;
    }

    @Override
    public EclaimingActivationStepContract.Presenter getPresenter() {
        return presenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        showActionBar(true);
        setToolbarLabelText(R.string.main_toolbar_remote_transmission_title);
        // The presenter is handed in as the toggle listener, so per-beneficiary switches in the
        // list reach it without passing through this fragment.
        this.epoxyController = new EclaimingActivationEpoxyController((EnableBeneficiaryRemoteTransmissionListener) presenter());
        // The adapter has to come from the controller created just above, so these steps must stay
        // in this order.
        RecyclerView beneficiaries_list_recycler_view = (RecyclerView) view.findViewById(R.id.beneficiaries_list_recycler_view);
        beneficiaries_list_recycler_view.setAdapter(this.epoxyController.getAdapter());
        ((RecyclerView) view.findViewById(R.id.beneficiaries_list_recycler_view)).setLayoutManager(new LinearLayoutManager(view.getContext()));
        ((ImageButton) view.findViewById(R.id.ib_eclaiming_advertising_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Found through the id cache rather than the click argument, which is the close
                // button itself.
                View cl_eclaiming_advertising = EclaimingActivationStepFragment.this._$_findCachedViewById(R.id.cl_eclaiming_advertising);
                // GONE, so the banner takes no layout space.
                cl_eclaiming_advertising.setVisibility(View.GONE);
                // The banner is hidden locally first; the presenter is only told that it was
                // closed.
                EclaimingActivationStepFragment.this.presenter().onCloseAdvertisingClicked();
            }
        });
        ((Button) view.findViewById(R.id.continue_btn)).setOnClickListener(new ContinueClickListener(view, this));
    }

    /**
     * Keeps the root view from onViewCreated so the checkbox can be found in it at click time.
     */
    static final class ContinueClickListener implements View.OnClickListener {
        final View view;
        final EclaimingActivationStepFragment fragment;

        ContinueClickListener(View view, EclaimingActivationStepFragment eclaimingActivationStepFragment) {
            this.view = view;
            this.fragment = eclaimingActivationStepFragment;
        }

        @Override
        public final void onClick(View it) {
            EclaimingActivationStepContract.Presenter presenter = this.fragment.presenter();
            View findViewById = this.view.findViewById(R.id.do_never_show_again_checkbox);
            // The checkbox is read on each click, so the presenter gets its state at the moment of
            // continuing, not its state at setup.
            presenter.onContinue(((CheckBox) findViewById).isChecked());
        }
    }

    @Override
    public void showAdvertising(boolean show, String eclaimingThreshold) {
        View cl_eclaiming_advertising = _$_findCachedViewById(R.id.cl_eclaiming_advertising);
        cl_eclaiming_advertising.setVisibility(show ? View.VISIBLE : View.GONE);
        // Blank covers both empty and whitespace-only text; for example, "" or "  " picks the
        // no-limit wording, while any other value is formatted into the threshold string.
        if (StringsKt.isBlank((CharSequence) eclaimingThreshold)) {
            TextView tv_eclaiming_advertising_row3 = (TextView) _$_findCachedViewById(R.id.tv_eclaiming_advertising_row3);
            tv_eclaiming_advertising_row3.setText(getString(R.string.eclaiming_advertising_row3_nolimit));
        } else {
            TextView tv_eclaiming_advertising_row32 = (TextView) _$_findCachedViewById(R.id.tv_eclaiming_advertising_row3);
            tv_eclaiming_advertising_row32.setText(getString(R.string.eclaiming_advertising_row3, eclaimingThreshold));
        }
    }

    @Override
    public void setBeneficiariesWithRemoteTransmissionState(List<BeneficiaryRemoteTransmissionState> beneficiaries) {
        // An empty list hides the recycler and leaves the controller's previous data untouched; a
        // later non-empty list makes the recycler visible again.
        if (beneficiaries.isEmpty()) {
            RecyclerView beneficiaries_list_recycler_view = (RecyclerView) _$_findCachedViewById(R.id.beneficiaries_list_recycler_view);
            beneficiaries_list_recycler_view.setVisibility(View.GONE);
            return;
        }
        ((RecyclerView) _$_findCachedViewById(R.id.beneficiaries_list_recycler_view)).setVisibility(View.VISIBLE);
        // Requires onViewCreated to have run, since that is where the controller is created.
        this.epoxyController.setBeneficiaries(beneficiaries);
        // Setting the data does not redraw on its own; the rebuild request makes the controller
        // regenerate its models from the new list.
        this.epoxyController.requestModelBuild();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after the view is destroyed stops later lookups from returning views
        // of the old hierarchy once a new view is created.
        _$_clearFindViewByIdCache();
    }

    public EclaimingActivationStepContract.Presenter presenter() {
        return (EclaimingActivationStepContract.Presenter) this.presenterDelegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // Created lazily on the first lookup.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // For example, the first call for the banner id misses, runs findViewById and stores the
        // result; later calls return that stored view without searching again.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A stored null also lands here, so an id that was not found is searched for again on each
        // call.
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                // Without a view hierarchy, nothing is cached and callers get null.
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
