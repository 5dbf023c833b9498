/*
 * Renders the mail-only claim creation screen as a RecyclerView fed by an Epoxy controller that
 * shows a title and an address. The fragment registers itself through a Kodein module as the View
 * implementation and gets its Presenter from the injector through a delegated property. The
 * presenter pushes a view model through showViewModel, where the fragment puts in a localized
 * title before handing the model to the controller. The controller is created in onViewCreated, so
 * showViewModel depends on that callback having run first.
 */
package com.selvivan.henner.core.ui.eclaiming.create.mailonly;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.selvivan.henner.core.AppMvpFragment;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.eclaiming.create.mailonly.epoxy.EclaimingMailOnlyEpoxyController;
import com.selvivan.henner.core.ui.eclaiming.create.mailonly.model.EclaimingMailOnlyViewModel;
import com.github.salomonbrys.kodein.InjectedProperty;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.KodeinInjectedBase;
import com.github.salomonbrys.kodein.TypeToken;
import com.github.salomonbrys.kodein.bindings.Binding;
import com.github.salomonbrys.kodein.bindings.InstanceBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * The Class EclaimingMailOnlyFragment.
 * <p/>
 * Fragment that displays the screen to create a mail only remote transmission.
 */
public final class EclaimingMailOnlyFragment
        extends AppMvpFragment<EclaimingMailOnlyContainer.Presenter>
        implements EclaimingMailOnlyContainer.View {

    /**
     * Holds the one property descriptor that getPresenter passes to the injected delegate's
     * getValue, so index 0 must stay the presenter entry.
     */
    static final KProperty[] delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(EclaimingMailOnlyFragment.class), "presenter",
            "getPresenter()Lcom/selvivan/henner/core/ui/eclaiming/create/mailonly/EclaimingMailOnlyContract$Presenter;"))};

    private EclaimingMailOnlyEpoxyController epoxyController;

    /**
     * Requested from the fragment's injector when the instance is constructed, while the presenter
     * itself is read through getValue on each getPresenter call.
     */
    private final InjectedProperty presenterDelegate =
            ((KodeinInjectedBase) getInjector()).getInjector().Instance((TypeToken) new PresenterTypeReference(), null);

    @Override
    public EclaimingMailOnlyContainer.Presenter getPresenter() {
        return (EclaimingMailOnlyContainer.Presenter) presenterDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.fragment_remote_transmission;
    }

    @Override
    public Kodein.Module provideOverridingModule() {
        // The module does not allow silent overrides, and its only binding maps the View contract
        // type to this fragment instance, so anything that resolves the View contract from it
        // receives this fragment.
        return new Kodein.Module(false, new Function1<Kodein.Builder, Unit>() {
            @Override
            public Unit invoke(Kodein.Builder builder) {
                // binds the view contract to this fragment
                Kodein.Builder.TypeBinder bind = builder.Bind((TypeToken) new ViewTypeReference(), null, (Boolean) null);
                bind.with((Binding) new InstanceBinding<>((TypeToken) new FragmentTypeReference(), EclaimingMailOnlyFragment.this));

                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onViewCreated(final android.view.View view, Bundle savedInstanceState) {
        showActionBar(true);
        setToolbarLabelText(R.string.main_toolbar_eclaiming_create);
        // Created here rather than at construction, so showViewModel must not run before this
        // callback; the adapter and a vertical LinearLayoutManager are both attached to the same
        // RecyclerView.
        epoxyController = new EclaimingMailOnlyEpoxyController();
        ((RecyclerView) view.findViewById(R.id.rv_recycler_view)).setAdapter(epoxyController.getAdapter());
        ((RecyclerView) view.findViewById(R.id.rv_recycler_view)).setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void showViewModel(final EclaimingMailOnlyViewModel eclaimingMailOnlyViewModel) {
        // The presenter sends an empty title, so the localized string is supplied here: a model of
        // ("", address) becomes (this string, address).
        final String title = getString(R.string.remote_transmission_mail_only_title);
        // Only the title is replaced, the address is copied as is
        final EclaimingMailOnlyViewModel viewModel =
                eclaimingMailOnlyViewModel.copy(title, eclaimingMailOnlyViewModel.getAddress());

        epoxyController.setEclaimingMailOnlyViewModel(viewModel);
        // Asks Epoxy to rebuild the list from the view model just stored.
        epoxyController.requestModelBuild();
    }

}
