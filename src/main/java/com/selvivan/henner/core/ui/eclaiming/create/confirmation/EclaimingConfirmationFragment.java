package com.selvivan.henner.core.ui.eclaiming.create.confirmation;

import a.e.a.a_2;
import a.e.a.b_2;
import a.e.b.j;
import a.e.b.t;
import a.e.b.v;
import a.h.k;
import a.u;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvivan.android.mvp.BasePresenter;
import com.selvivan.henner.core.AppMvpFragment;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.utils.FilePickerIntents;
import com.github.salomonbrys.kodein.a.e;
import com.github.salomonbrys.kodein.a.i;
import com.github.salomonbrys.kodein.h;
import com.github.salomonbrys.kodein.q;

import io.reactivex.c.d;

import java.util.HashMap;

/**
 * Confirmation screen of e-claiming creation; renders the claim summary through an Epoxy
 * controller and forwards edit, save and submit clicks to the injected presenter.
 */
public final class EclaimingConfirmationFragment extends AppMvpFragment implements EclaimingConfirmationContract.View {

    static final k[] $$delegatedProperties = new k[]{v.a(new t(v.a(EclaimingConfirmationFragment.class), "presenter", "getPresenter()Lcom/selvivan/henner/core/ui/eclaiming/create/confirmation/EclaimingConfirmationContract$Presenter;"))};
    private HashMap _$_findViewCache;
    private EclaimingConfirmationEpoxyController epoxyController;
    private final int defaultLayout = R.layout.fragment_eclaiming_confirmation;
    /**
     * Presenter is resolved lazily through the injector when first read, so it can see the view
     * binding supplied by provideOverridingModule.
     */
    private final h presenter$delegate = ((q) getInjector()).getInjector().a(new PresenterTypeRef(), null);

    @Override
    public BasePresenter getPresenter() {
        return (BasePresenter) getContractPresenter();
    }

    @Override
    public int getDefaultLayout() {
        return this.defaultLayout;
    }

    @Override
    public com.github.salomonbrys.kodein.k.g provideOverridingModule() {
        // Binds this fragment as the contract's view
        return new com.github.salomonbrys.kodein.k.g(false, new b_2<com.github.salomonbrys.kodein.k.b_2, u>() {
            @Override
            public u a(com.github.salomonbrys.kodein.k.b_2 receiver) {
                j.b(receiver, "$receiver");
                // Binds the contract's View type to this fragment instance, so the presenter built
                // by the injector receives this fragment as its view.
                receiver.a(new ViewTypeRef(), null, (Boolean) null).a((e) new i<>(new FragmentTypeRef(), EclaimingConfirmationFragment.this));
                return u.a;
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        j.b(view, "view");
        showActionBar(true);
        setToolbarLabelText(R.string.main_toolbar_eclaiming_create);
        Resources resources = getResources();
        j.a((Object) resources, "resources");
        // Each click callback reads the presenter at click time instead of capturing it now, so
        // the lazy lookup stays deferred.
        a_2<u> onEditClick = new a_2<u>() {
            @Override
            public u ab_() {
                getContractPresenter().onEditClick();
                return u.a;
            }
        };
        a_2<u> onSaveClick = new a_2<u>() {
            @Override
            public u ab_() {
                getContractPresenter().onSaveClick();
                return u.a;
            }
        };
        a_2<u> onSubmitClick = new a_2<u>() {
            @Override
            public u ab_() {
                getContractPresenter().onSubmitClick();
                return u.a;
            }
        };
        // The controller must exist before setModel is called; setModel reads it without creating
        // it, so a model pushed before onViewCreated hits the null check.
        this.epoxyController = new EclaimingConfirmationEpoxyController(resources, onEditClick, onSaveClick, onSubmitClick);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        j.a((Object) recyclerView, "it.recycler_view");
        EclaimingConfirmationEpoxyController eclaimingConfirmationEpoxyController = this.epoxyController;
        if (eclaimingConfirmationEpoxyController == null) {
            j.b("epoxyController");
        }
        recyclerView.setAdapter(eclaimingConfirmationEpoxyController.getAdapter());
        RecyclerView recyclerView2 = (RecyclerView) view.findViewById(R.id.recycler_view);
        j.a((Object) recyclerView2, "it.recycler_view");
        Context context = view.getContext();
        recyclerView2.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void setModel(EclaimingConfirmationViewModel model, boolean showCountry) {
        j.b(model, "model");
        EclaimingConfirmationEpoxyController eclaimingConfirmationEpoxyController = this.epoxyController;
        if (eclaimingConfirmationEpoxyController == null) {
            j.b("epoxyController");
        }
        eclaimingConfirmationEpoxyController.setModel(model);
        eclaimingConfirmationEpoxyController = this.epoxyController;
        if (eclaimingConfirmationEpoxyController == null) {
            j.b("epoxyController");
        }
        eclaimingConfirmationEpoxyController.setShowCountry(showCountry);
        eclaimingConfirmationEpoxyController = this.epoxyController;
        if (eclaimingConfirmationEpoxyController == null) {
            j.b("epoxyController");
        }
        eclaimingConfirmationEpoxyController.requestModelBuild();
    }

    @Override
    public void showPdfFile(final String encodedPdf) {
        j.b(encodedPdf, "encodedPdf");
        FragmentActivity activity = getActivity();
        if (activity != null) {
            new com.tbruyelle.a.b_2((Activity) activity).c("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").b(new d<Boolean>() {
                @Override
                public final void a(Boolean granted) {
                    j.a((Object) granted, "granted");
                    if (granted.booleanValue()) {
                        // The encoded PDF is handed off under the fixed names "tmpClaim" and
                        // "tmpPdf.pdf", so each call reuses the same names.
                        EclaimingConfirmationFragment.this.startActivity(FilePickerIntents.createPdfIntent(EclaimingConfirmationFragment.this.getContext(), encodedPdf, "tmpClaim", "tmpPdf.pdf"));
                    } else {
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
     * Caches views by id; a miss before the view exists returns null without caching, while a miss
     * afterwards stores the lookup result, even null.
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

    public EclaimingConfirmationContract.Presenter getContractPresenter() {
        return (EclaimingConfirmationContract.Presenter) this.presenter$delegate.a(this, $$delegatedProperties[0]);
    }

    /**
     * The cache is cleared after the view is destroyed so views from the old hierarchy are not
     * returned later.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
