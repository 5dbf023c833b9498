/*
 * Hosts the home tab. It registers itself as the DashboardView in a Kodein overriding module and
 * gets the presenter from the injector on first use. In onViewCreated it builds a
 * DashboardEpoxyController whose three callbacks forward taps to the presenter. The two setters
 * pass data to the controller and ask for a model build each time; calls made before the view
 * exists are dropped.
 */
package com.selvivan.henner.core.ui.dashboard;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvivan.henner.core.AppMvpFragment;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.dashboard.epoxy.controller.DashboardEpoxyController;
import com.selvivan.henner.core.ui.dashboard.model.DashboardViewModel;
import com.github.salomonbrys.kodein.InjectedProperty;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.bindings.InstanceBinding;

import kotlin.Unit;

/**
 * The home tab (tab 0 of the main screen): the claims that wait, the last refund, and the entry to a
 * new e-claim.
 */
public final class DashboardFragment extends AppMvpFragment<DashboardContract.Presenter>
        implements DashboardContract.DashboardView {

    /**
     * Resolved on first use, once the injector is set up.
     */
    private final InjectedProperty presenter = getInjector().Instance(new DashboardPresenterType(), null);
    /**
     * Null until onViewCreated; both setters check for it.
     */
    private DashboardEpoxyController epoxyController;

    @Override
    public int getDefaultLayout() {
        return R.layout.fragment_dashboard;
    }

    @Override
    public DashboardContract.Presenter getPresenter() {
        // The injected value is untyped, hence the cast to the contract's presenter.
        return (DashboardContract.Presenter) presenter.getValue();
    }

    @Override
    public Kodein.Module provideOverridingModule() {
        // Binds this fragment as the contract's view
        return new Kodein.Module(false, builder -> {
            // Binds DashboardViewType to this very fragment, so the presenter built by the
            // injector talks to this instance.
            builder.Bind(new DashboardViewType(), null, null)
                    .with(new InstanceBinding<>(new DashboardFragmentType(), this));
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each lambda returns Unit.INSTANCE because the Kotlin function types need a return value;
        // the second lambda passes countId and refundId straight to the presenter.
        epoxyController = new DashboardEpoxyController(
                () -> {
                    getPresenter().onCreateEclaimingClicked();
                    return Unit.INSTANCE;
                },
                (countId, refundId) -> {
                    getPresenter().onRefundDetailsClicked(countId, refundId);
                    return Unit.INSTANCE;
                },
                () -> {
                    getPresenter().onPendingDetailsClicked();
                    return Unit.INSTANCE;
                });
        RecyclerView recyclerView = view.findViewById(R.id.dashboard_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(epoxyController.getAdapter());
        // The new e-claim entry shows before the refunds are read
        epoxyController.requestModelBuild();
    }

    @Override
    public void setDashboardViewModel(DashboardViewModel dashboardViewModel) {
        // Data sent before onViewCreated is not kept; it shows only when the presenter sends it
        // again, as it does on each resume.
        if (epoxyController != null) {
            epoxyController.setDashboardViewModel(dashboardViewModel);
            epoxyController.requestModelBuild();
        }
    }

    @Override
    public void setNewBadgeVisible(boolean visible) {
        // Same guard: a badge change that arrives before the view exists is lost.
        if (epoxyController != null) {
            epoxyController.setShowNewBadge(visible);
            epoxyController.requestModelBuild();
        }
    }
}
