/*
 * Shows the details of one pending e-claim in a RecyclerView and routes user actions to an MVP
 * presenter. The presenter is built lazily through Kodein on first access, using the claim id that
 * Companion.newInstance stores in the arguments. provideOverridingModule binds this fragment as
 * the contract's View, so the presenter can call back into it. onViewCreated creates the Epoxy
 * controller and wires it to the list; later presenter calls such as setPendingEclaiming feed it
 * data, and showPdfFile opens the encoded PDF once storage permissions are granted. Edit, delete
 * and file clicks are forwarded to the presenter.
 */
package com.selvivan.henner.core.ui.eclaiming.details.pending;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvivan.henner.core.AppMvpFragment;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.eclaiming.details.common.listener.EclaimingDisplayInvoiceListener;
import com.selvivan.henner.core.ui.eclaiming.details.pending.epoxy.PendingEclaimingEpoxyController;
import com.selvivan.henner.core.ui.eclaiming.details.pending.listener.EclaimingEditDeleteListener;
import com.selvivan.henner.core.ui.eclaiming.details.pending.model.PendingEclaimingViewModel;
import com.selvivan.henner.core.utils.FilePickerIntents;
import com.github.salomonbrys.kodein.InjectedKt;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.KodeinAwareBase;
import com.github.salomonbrys.kodein.KodeinAwareKt;
import com.github.salomonbrys.kodein.TypeToken;
import com.github.salomonbrys.kodein.bindings.Binding;
import com.github.salomonbrys.kodein.bindings.InstanceBinding;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public final class PendingEclaimingFragment extends AppMvpFragment<PendingEclaimingContract.Presenter> implements PendingEclaimingContract.View, EclaimingEditDeleteListener {

    private PendingEclaimingEpoxyController epoxyController;

    /**
     * Holds the lazily created presenter; nothing is resolved until getPresenter or
     * onCreateNewDemandPressed first reads it.
     */
    private final Lazy presenterDelegate;

    public PendingEclaimingFragment() {
        class PresenterProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return createPresenter();
            }

            /**
             * Reads the claim id from the arguments and asks Kodein for a presenter with that id
             * as the factory argument. Without arguments the id is null; with arguments but no
             * stored key, Bundle.getInt yields 0.
             */
            public final PendingEclaimingContract.Presenter createPresenter() {
                KodeinAwareBase kodein = (KodeinAwareBase) InjectedKt.kodein(PendingEclaimingFragment.this).getValue();
                Bundle arguments = PendingEclaimingFragment.this.getArguments();
                Integer id = arguments != null ? arguments.getInt(ECLAIMING_ID) : null;
                return (PendingEclaimingContract.Presenter) KodeinAwareKt.Instance(KodeinAwareKt.With(kodein, (TypeToken) new PresenterIdTypeToken(), id), (TypeToken) new PresenterTypeToken(), null);
            }

            PresenterProvider() {
                super(0);
            }
        }

        presenterDelegate = LazyKt.lazy((Function0) new PresenterProvider());
    }

    @Override
    public int getDefaultLayout() {
        return this.layoutResId;
    }

    @Override
    public Kodein.Module provideOverridingModule() {
        class PresenterBindings extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o1) {
                bindDependencies((Kodein.Builder) o1);
                return Unit.INSTANCE;
            }

            /**
             * Binds the View contract type to this fragment instance, so a presenter resolved with
             * this module receives this fragment as its view.
             */
            public final void bindDependencies(Kodein.Builder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                Boolean overrides = (Boolean) null;
                Kodein.Builder.TypeBinder binding = receiver.Bind((TypeToken) new PendingEclaimingViewTypeToken(), (Object) null, overrides);
                PendingEclaimingFragment fragment = PendingEclaimingFragment.this;
                binding.with((Binding) new InstanceBinding((TypeToken) new FragmentTypeToken(), fragment));
            }

            PresenterBindings() {
                super(1);
            }
        }

        return new Kodein.Module(false, (Function1) new PresenterBindings());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        showActionBar(true);
        setToolbarLabelText(R.string.main_toolbar_eclaiming_detail_title);
        Resources res = getResources();
        Intrinsics.checkExpressionValueIsNotNull(res, "resources");

        // Looks the presenter up at click time rather than capturing it, and forwards the
        // refund-details click to it.
        class DisplayFileClickAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                onDisplayFileClick();
                return Unit.INSTANCE;
            }

            public final void onDisplayFileClick() {
                onCreateNewDemandPressed().onDisplayFileClick();
            }

            DisplayFileClickAction() {
                super(0);
            }
        }
        Function0<Unit> scopedDemandClick = (Function0) new DisplayFileClickAction();

        // Building the controller reads the presenter, which forces its lazy creation here. The
        // presenter also serves as the invoice-display listener, and the fragment itself as the
        // edit/delete listener.
        epoxyController = new PendingEclaimingEpoxyController(res, scopedDemandClick, (EclaimingDisplayInvoiceListener) onCreateNewDemandPressed(), PendingEclaimingFragment.this);
        RecyclerView it = (RecyclerView) view.findViewById(R.id.pending_eclaiming_recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(it, "it.pending_eclaiming_recycler_view");
        // The adapter belongs to the controller, so each model build updates this list.
        it.setAdapter(epoxyController.getAdapter());
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.pending_eclaiming_recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "it.pending_eclaiming_recycler_view");
        Context context = view.getContext();
        // Sets a vertical LinearLayoutManager; without a layout manager the RecyclerView lays out
        // no rows.
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(context)));
    }

    @Override
    public void setPendingEclaiming(PendingEclaimingViewModel pendingEclaimingViewModel) {
        Intrinsics.checkParameterIsNotNull(pendingEclaimingViewModel, "pendingEclaimingViewModel");
        // Needs onViewCreated to have run, since the controller is only created there; the rebuild
        // request redraws the rows with the new model.
        epoxyController.setViewModel(pendingEclaimingViewModel);
        epoxyController.requestModelBuild();
    }

    @Override
    public void showPdfFile(final String encodedPdf) {
        Intrinsics.checkParameterIsNotNull(encodedPdf, "encodedPdf");
        FragmentActivity activity = getActivity();
        // With no attached activity the request is dropped and nothing is shown.
        if (activity != null) {
            // Both storage permissions are asked for together; RxPermissions emits true only when
            // all of them are granted.
            new RxPermissions((Activity) activity)
                    .request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) {
                            if (granted) {
                                // On grant, the encoded PDF is passed to FilePickerIntents
                                // together with fixed name arguments, and the returned intent is
                                // started.
                                PendingEclaimingFragment.this.startActivity(FilePickerIntents.createPdfIntent(PendingEclaimingFragment.this.getContext(), encodedPdf, "tmpClaim", "tmpPdf.pdf"));
                            } else {
                                // A refusal shows the storage_permission message instead of
                                // opening the file.
                                PendingEclaimingFragment.this.displayInformativeMessage(R.string.storage_permission);
                            }
                        }
                    });
        }

    }

    @Override
    public void showCountryOnBills(boolean showCountry) {
        // Only passes the flag to the controller; no rebuild is requested here.
        epoxyController.setShowCountry(showCountry);
    }

    @Override
    public void onEclaimingEditClick() {
        // Edit and delete clicks from the list rows arrive here and go straight to the presenter.
        onCreateNewDemandPressed().onEclaimingEditClick();
    }

    @Override
    public void onEclaimingDeleteClick() {
        onCreateNewDemandPressed().onEclaimingDeleteClick();
    }

    static final KProperty[] presenterProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PendingEclaimingFragment.class), "presenter", "getPresenter()Lcom/selvivan/henner/core/ui/eclaiming/details/pending/PendingEclaimingContract$Presenter;"))};

    @Override
    public PendingEclaimingContract.Presenter getPresenter() {
        return onCreateNewDemandPressed();
    }

    /**
     * Returns the single presenter instance held by the lazy delegate, creating it on the first
     * call; getPresenter and every click path go through here.
     */
    public PendingEclaimingContract.Presenter onCreateNewDemandPressed() {
        Lazy delegate = presenterDelegate;
        KProperty property = presenterProperties[0];
        return (PendingEclaimingContract.Presenter) delegate.getValue();
    }

    private final int layoutResId = R.layout.fragment_pending_eclaiming;

    private HashMap cachedViews;

    private static final String ECLAIMING_ID = "eclaimingId";
    /**
     * Companion instance exposing newInstance as the factory for this fragment.
     */
    public static final PendingEclaimingFragment.Companion Companion = new PendingEclaimingFragment.Companion((DefaultConstructorMarker) null);

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }
    }

    /**
     * Looks a view up by id under the fragment's root and caches the result; it returns null when
     * the view hierarchy is gone, without caching that miss.
     */
    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View) this.cachedViews.get(viewId);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(viewId);
            this.cachedViews.put(viewId, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache after the view is destroyed stops it from returning views of the old
        // hierarchy when the view is recreated.
        this._$_clearFindViewByIdCache();
    }

    public static final class Companion {
        /**
         * Stores refundId under the same key the presenter provider reads, so the presenter is
         * created for this claim.
         */
        public final PendingEclaimingFragment newInstance(int refundId) {
            PendingEclaimingFragment fragment = new PendingEclaimingFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(ECLAIMING_ID, refundId);
            fragment.setArguments(bundle);
            return fragment;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
