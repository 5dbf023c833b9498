/*
 * Fragment view of the refunds tab: Kodein resolves the presenter lazily, and the overriding
 * module binds this fragment as the contract's view so the presenter can be built with it. Once
 * the view exists, an Epoxy controller fed by the presenter drives the recycler view. The
 * presenter then pushes rows, the filter badge and comments back through the view methods.
 */
package com.selvivan.henner.core.ui.refund.list;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvivan.henner.core.AppMvpFragment;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.refund.list.status.ReimbursementViewModel;
import com.github.salomonbrys.kodein.InjectedProperty;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.bindings.InstanceBinding;

import java.util.List;

import kotlin.Unit;

/**
 * The refunds tab (tab 1 of the main screen): pending e-claims and refunds, then the refunds month
 * by month; a button opens the refund filter.
 */
public final class RefundListFragment extends AppMvpFragment<RefundListContract.Presenter>
        implements RefundListContract.RefundListView {

    /**
     * Resolved on first use, once the injector is set up.
     */
    private final InjectedProperty presenter = getInjector().Instance(new RefundListPresenterType(), null);
    /**
     * Null until onViewCreated, so a setReimbursements call that arrives earlier is dropped, not
     * queued.
     */
    private RefundListEpoxyController epoxyController;

    @Override
    public int getDefaultLayout() {
        return R.layout.fragment_refund_list;
    }

    @Override
    public RefundListContract.Presenter getPresenter() {
        // getValue returns an untyped value, hence the cast.
        return (RefundListContract.Presenter) presenter.getValue();
    }

    @Override
    public Kodein.Module provideOverridingModule() {
        // Binds this fragment as the contract's view
        return new Kodein.Module(false, builder -> {
            builder.Bind(new RefundListViewType(), null, null)
                    .with(new InstanceBinding<>(new RefundListFragmentType(), this));
            // The Kotlin module lambda must return Unit.
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is passed three times because it implements all three listener interfaces
        // the controller takes.
        epoxyController = new RefundListEpoxyController(getPresenter(), getPresenter(), getPresenter());
        RecyclerView recyclerView = view.findViewById(R.id.refund_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(epoxyController.getAdapter());
        view.findViewById(R.id.refund_list_filter).setOnClickListener(v -> getPresenter().onFilterClick());
    }

    @Override
    public void setReimbursements(List<ReimbursementViewModel> reimbursements, boolean showNewBadge) {
        if (epoxyController != null) {
            epoxyController.setReimbursementViewModelList(reimbursements);
            epoxyController.setShowNewBadge(showNewBadge);
            // Both setters run before a single rebuild, so the new rows and the badge setting
            // appear together.
            epoxyController.requestModelBuild();
        }
    }

    @Override
    public void setFilterBadgeVisible(boolean visible) {
        View badge = _$_findCachedViewById(R.id.refund_list_filter_badge);
        // When no badge view is found the call does nothing.
        if (badge != null) {
            badge.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showMuComment(String comment) {
        // Without a context, as when the fragment is detached, the comment is not shown.
        if (getContext() != null) {
            new AlertDialog.Builder(getContext()).setMessage(comment).create().show();
        }
    }
}
