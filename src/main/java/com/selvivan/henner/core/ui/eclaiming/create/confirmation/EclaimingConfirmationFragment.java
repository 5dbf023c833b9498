/*
 * Shows the e-claiming confirmation as a vertical RecyclerView list whose adapter comes from an
 * EclaimingConfirmationEpoxyController built in onViewCreated. Three Kotlin callbacks send that
 * controller's clicks to the presenter. The presenter is injected through Kodein, and
 * provideOverridingModule binds this fragment as the contract View in that module. The presenter
 * sends data back through setModel, which must come after onViewCreated because epoxyController is
 * unset before then, and through showPdfFile, which asks for storage permissions before opening a
 * PDF.
 */
package com.selvivan.henner.core.ui.eclaiming.create.confirmation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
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
import com.selvivan.henner.core.utils.FilePickerIntents;
import com.github.salomonbrys.kodein.InjectedProperty;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.KodeinInjectedBase;
import com.github.salomonbrys.kodein.bindings.Binding;
import com.github.salomonbrys.kodein.bindings.InstanceBinding;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * Confirmation screen of e-claiming creation; renders the claim summary through an Epoxy
 * controller and forwards the file, done and new-claim clicks to the injected presenter.
 */
public final class EclaimingConfirmationFragment extends AppMvpFragment<EclaimingConfirmationContract.Presenter> implements EclaimingConfirmationContract.View {

    /**
     * Holds the one Kotlin property reference for "presenter", which getContractPresenter passes
     * to the injected delegate's getValue as index 0.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EclaimingConfirmationFragment.class), "presenter", "getPresenter()Lcom/selvivan/henner/core/ui/eclaiming/create/confirmation/EclaimingConfirmationContract$Presenter;"))};
    /**
     * Maps view ids to found views; it is created on first lookup in _$_findCachedViewById and
     * emptied in onDestroyView.
     */
    private HashMap _$_findViewCache;
    /**
     * Stays null until onViewCreated runs, so any use before then throws an uninitialized-property
     * exception rather than a plain NullPointerException.
     */
    private EclaimingConfirmationEpoxyController epoxyController;
    private final int defaultLayout = R.layout.fragment_eclaiming_confirmation;
    /**
     * Asks the injector for the instance matching PresenterTypeRef with no tag; the value is read
     * back through getValue in getContractPresenter.
     */
    private final InjectedProperty presenter$delegate = ((KodeinInjectedBase) getInjector()).getInjector().Instance(new PresenterTypeRef(), null);

    @Override
    public EclaimingConfirmationContract.Presenter getPresenter() {
        return getContractPresenter();
    }

    @Override
    public int getDefaultLayout() {
        return this.defaultLayout;
    }

    @Override
    public Kodein.Module provideOverridingModule() {
        // Binds this fragment as the contract's view
        return new Kodein.Module(false, new Function1<Kodein.Builder, Unit>() {
            @Override
            public Unit invoke(Kodein.Builder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                // Binds the contract View type to this very fragment instance, with
                // FragmentTypeRef as the instance's declared type.
                receiver.Bind(new ViewTypeRef(), null, (Boolean) null).with((Binding) new InstanceBinding<>(new FragmentTypeRef(), EclaimingConfirmationFragment.this));
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        showActionBar(true);
        setToolbarLabelText(R.string.main_toolbar_eclaiming_create);
        Resources resources = getResources();
        Intrinsics.checkExpressionValueIsNotNull((Object) resources, "resources");
        // Each callback returns Unit because the controller takes Kotlin Function0 values, and
        // each looks the presenter up only when the click happens.
        Function0<Unit> onDisplayFileClick = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                getContractPresenter().onDisplayFileClick();
                return Unit.INSTANCE;
            }
        };
        Function0<Unit> onDoneClick = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                getContractPresenter().onDonePressed();
                return Unit.INSTANCE;
            }
        };
        Function0<Unit> onCreateClick = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                getContractPresenter().onCreateNewDemandPressed();
                return Unit.INSTANCE;
            }
        };
        this.epoxyController = new EclaimingConfirmationEpoxyController(resources, onDisplayFileClick, onDoneClick, onCreateClick);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView, "it.recycler_view");
        EclaimingConfirmationEpoxyController eclaimingConfirmationEpoxyController = this.epoxyController;
        // Cannot fire here, since the controller was assigned just above.
        if (eclaimingConfirmationEpoxyController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("epoxyController");
        }
        recyclerView.setAdapter(eclaimingConfirmationEpoxyController.getAdapter());
        // Looks up the same recycler view again; a LinearLayoutManager built from the view's
        // context gives a vertical list.
        RecyclerView recyclerView2 = (RecyclerView) view.findViewById(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView2, "it.recycler_view");
        Context context = view.getContext();
        recyclerView2.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void setModel(EclaimingConfirmationViewModel model, boolean showCountry) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        EclaimingConfirmationEpoxyController eclaimingConfirmationEpoxyController = this.epoxyController;
        if (eclaimingConfirmationEpoxyController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("epoxyController");
        }
        // The model and the country flag are both set before requestModelBuild, so a single
        // rebuild sees both new values.
        eclaimingConfirmationEpoxyController.setModel(model);
        eclaimingConfirmationEpoxyController = this.epoxyController;
        if (eclaimingConfirmationEpoxyController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("epoxyController");
        }
        eclaimingConfirmationEpoxyController.setShowCountry(showCountry);
        eclaimingConfirmationEpoxyController = this.epoxyController;
        if (eclaimingConfirmationEpoxyController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("epoxyController");
        }
        eclaimingConfirmationEpoxyController.requestModelBuild();
    }

    @Override
    public void showPdfFile(final String encodedPdf) {
        Intrinsics.checkParameterIsNotNull(encodedPdf, "encodedPdf");
        FragmentActivity activity = getActivity();
        // With no attached activity there is nothing to ask permissions from, so the call does
        // nothing.
        if (activity != null) {
            // Asks for both storage permissions at once; RxPermissions emits true only when every
            // requested permission is granted.
            new RxPermissions((Activity) activity).request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").subscribe(new Consumer<Boolean>() {
                @Override
                public final void accept(Boolean granted) {
                    Intrinsics.checkExpressionValueIsNotNull((Object) granted, "granted");
                    if (granted.booleanValue()) {
                        // Passes the encoded PDF to FilePickerIntents with fixed folder and file
                        // names, so every call uses the same temporary names.
                        EclaimingConfirmationFragment.this.startActivity(FilePickerIntents.createPdfIntent(EclaimingConfirmationFragment.this.getContext(), encodedPdf, "tmpClaim", "tmpPdf.pdf"));
                    } else {
                        // When permission is denied, the storage permission message is shown
                        // instead of the file.
                        EclaimingConfirmationFragment.this.displayInformativeMessage(R.string.storage_permission);
                    }
                }
            });
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Returns the cached view for id i, or else finds it under the fragment's root view and caches
     * it, and returns null when the fragment has no view; a null lookup result is also stored but
     * is treated as a miss on the next call.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Reads the presenter from the injected delegate; getPresenter and all three click callbacks
     * go through here.
     */
    public EclaimingConfirmationContract.Presenter getContractPresenter() {
        return (EclaimingConfirmationContract.Presenter) this.presenter$delegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed keeps views of the old layout from being returned
        // once a new view is created.
        _$_clearFindViewByIdCache();
    }
}
