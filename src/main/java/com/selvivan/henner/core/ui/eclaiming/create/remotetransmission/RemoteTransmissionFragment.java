/*
 * Hosts the remote transmission screen. Kodein injects the presenter lazily, and the fragment
 * binds itself as the view. A RemoteTransmissionEpoxyController renders the list in a
 * RecyclerView. onViewCreated must create that controller before setRemoteTransmission is called;
 * that method picks a localized title from the service status and rebuilds the models. A view
 * cache keyed by id is filled on lookup and emptied when the view is destroyed.
 */
package com.selvivan.henner.core.ui.eclaiming.create.remotetransmission;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvivan.henner.core.AppMvpFragment;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.eclaiming.create.activation.model.EclaimingServiceStatus;
import com.selvivan.henner.core.ui.eclaiming.create.remotetransmission.epoxy.RemoteTransmissionEpoxyController;
import com.selvivan.henner.core.ui.eclaiming.create.remotetransmission.model.RemoteTransmissionViewModel;
import com.github.salomonbrys.kodein.InjectedProperty;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.KodeinInjectedBase;
import com.github.salomonbrys.kodein.bindings.InstanceBinding;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class RemoteTransmissionFragment extends AppMvpFragment<RemoteTransmissionContract.Presenter>
        implements RemoteTransmissionContract.View {

    // Property descriptor handed to the injected presenter delegate
    static final KProperty[] DELEGATED_PROPERTIES = {Reflection.property1(new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(RemoteTransmissionFragment.class), "presenter",
            "getPresenter()Lcom/selvivan/henner/core/ui/eclaiming/create/remotetransmission/RemoteTransmissionContract$Presenter;"))};

    /** View */
    private RemoteTransmissionEpoxyController epoxyController;
    /**
     * Created on first lookup. It maps a view id to the view found for it and is cleared in
     * onDestroyView so views of a destroyed hierarchy are not handed out.
     */
    private HashMap<Integer, View> viewCache;
    private final int defaultLayout = R.layout.fragment_remote_transmission;

    /** Presenter */
    private final InjectedProperty<RemoteTransmissionContract.Presenter> presenterDelegate =
            ((KodeinInjectedBase) getInjector()).getInjector().Instance(new PresenterTypeReference(), null);

    /**
     * Resolves the presenter through the injected delegate, passing this fragment and the single
     * entry of DELEGATED_PROPERTIES as the owning property.
     */
    @Override
    public RemoteTransmissionContract.Presenter getPresenter() {
        return presenterDelegate.getValue(this, DELEGATED_PROPERTIES[0]);
    }

    @Override
    public int getDefaultLayout() {
        return defaultLayout;
    }

    @Override
    public Kodein.Module provideOverridingModule() {
        // Binds RemoteTransmissionContract.View to this fragment instance, so injections of the
        // view type through this module get this screen.
        return new Kodein.Module(false, builder -> {
            builder.Bind(new ViewTypeReference(), null, null)
                    .with(new InstanceBinding<>(new FragmentTypeReference(), RemoteTransmissionFragment.this));
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        showActionBar(true);
        setToolbarLabelText(R.string.main_toolbar_remote_transmission_title);

        // The presenter is handed to the controller. The contract's Presenter extends
        // RemoteTransmissionClickListener.
        epoxyController = new RemoteTransmissionEpoxyController(getPresenter());
        // Setup RecyclerView
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_recycler_view);
        recyclerView.setAdapter(epoxyController.getAdapter());
        RecyclerView layoutRecyclerView = (RecyclerView) view.findViewById(R.id.rv_recycler_view);
        // Without a layout manager the RecyclerView lays out no items. This one stacks them
        // vertically.
        layoutRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void setRemoteTransmission(RemoteTransmissionViewModel remoteTransmissionViewModel) {
        EclaimingServiceStatus activationState = remoteTransmissionViewModel.getRemoteTransmissionState();
        int titleRes;
        // Maps the status to a title. DISABLED gives the not-activated title, PENDING gives the
        // pending title, and every other status gives the mail-only title.
        switch (activationState) {
            case DISABLED:
                titleRes = R.string.remote_transmission_not_activated_title;
                break;
            case PENDING:
                titleRes = R.string.remote_transmission_pending_title;
                break;
            default:
                titleRes = R.string.remote_transmission_mail_only_title;
                break;
        }
        String title = getString(titleRes);
        // Copy keeping every value but the placeholder title
        RemoteTransmissionViewModel viewModelWithTitle = remoteTransmissionViewModel.copy(remoteTransmissionViewModel.isRequested(),
                remoteTransmissionViewModel.getThreshold(), title, activationState, remoteTransmissionViewModel.isMailRequested(), remoteTransmissionViewModel.getEmail());
        // Relies on the controller created in onViewCreated. requestModelBuild then makes the
        // controller rebuild its models from the new view model.
        epoxyController.setRemoteTransmissionViewModel(viewModelWithTitle);
        epoxyController.requestModelBuild();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Returns null while the fragment has no view, for example after onDestroyView. A null
        // lookup result is stored, but it is searched again next time because get also returns
        // null for it.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the cache drops the views of the hierarchy that was just destroyed.
        _$_clearFindViewByIdCache();
    }
}
