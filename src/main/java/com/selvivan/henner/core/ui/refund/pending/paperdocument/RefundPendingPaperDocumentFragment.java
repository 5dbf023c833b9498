package com.selvivan.henner.core.ui.refund.pending.paperdocument;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import kotlin.Metadata;
import kotlin.Unit;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvivan.henner.core.AppMvpFragment;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.refund.common.model.RefundPendingViewModel;
import com.selvivan.henner.core.ui.refund.pending.paperdocument.epoxy.RefundPaperDocumentEpoxyController;
import com.selvivan.henner.core.ui.refund.pending.paperdocument.listener.RefundDetailsListener;
import com.selvivan.henner.core.ui.refund.pending.paperdocument.params.RefundPaperDocumentParams;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.bindings.Binding;
import com.github.salomonbrys.kodein.bindings.InstanceBinding;
import com.github.salomonbrys.kodein.TypeToken;
import com.github.salomonbrys.kodein.InjectedKt;
import com.github.salomonbrys.kodein.KodeinAwareBase;
import com.github.salomonbrys.kodein.KodeinAwareKt;

import java.util.HashMap;

@Metadata(d1 = "\0R\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0004\u0018\0 !2\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u00032\u00020\u0004:\u0001!B\u0005\u00a2\u0006\u0002\u0010\u0005J\b\u0010\u0011\u001a\u00020\u0012H\u0016J\u001a\u0010\u0013\u001a\u00020\u00122\u0006\u0010\u0014\u001a\u00020\u00152\b\u0010\u0016\u001a\u0004\u0018\u00010\u0017H\u0016J\b\u0010\u0018\u001a\u00020\u0019H\u0016J\u0018\u0010\u001a\u001a\u00020\u00122\u0006\u0010\u001b\u001a\u00020\u001c2\u0006\u0010\u001d\u001a\u00020\u001eH\u0016J\u0010\u0010\u001f\u001a\u00020\u00122\u0006\u0010 \u001a\u00020\u001eH\u0016R\u0014\u0010\u0006\u001a\u00020\u0007X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\tR\u000e\u0010\n\u001a\u00020\u000bX\u0082.\u00a2\u0006\u0002\n\0R\u001b\u0010\f\u001a\u00020\u00028VX\u0096\u0084\u0002\u00a2\u0006\f\n\u0004\b\u000f\u0010\u0010\u001a\u0004\b\r\u0010\u000e\u00a8\u0006\"", d2 = {"Lcom/selvivan/henner/core/ui/refund/pending/paperdocument/RefundPendingPaperDocumentFragment;",
        "Lcom/selvivan/henner/core/AppMvpFragment;",
        "Lcom/selvivan/henner/core/ui/refund/pending/paperdocument/RefundPendingPaperDocumentContract$Presenter;",
        "Lcom/selvivan/henner/core/ui/refund/pending/paperdocument/RefundPendingPaperDocumentContract$View;",
        "Lcom/selvivan/henner/core/ui/refund/pending/paperdocument/listenner/RefundDetailsListener;", "()V",
        "defaultLayout", "", "getDefaultLayout", "()I", "epoxyControllerRefund",
        "Lcom/selvivan/henner/core/ui/refund/pending/paperdocument/epoxy/RefundPaperDocumentEpoxyController;", "presenter",
        "getPresenter",
        "()Lcom/selvivan/henner/core/ui/refund/pending/paperdocument/RefundPendingPaperDocumentContract$Presenter;",
        "presenter$delegate", "Lkotlin/Lazy;", "onDetailsClicked", "", "onViewCreated", "view", "Landroid/view/View;",
        "savedInstanceState", "Landroid/os/Bundle;", "provideOverridingModule",
        "Lcom/github/salomonbrys/kodein/Kodein$Module;", "setPaperDocumentViewModel", "refundPendingViewModel",
        "Lcom/selvivan/henner/core/ui/refund/common/model/RefundPendingViewModel;", "showDetailedSpentAmount", "",
        "showDetails", "isShown", "Companion", "core_release"})
public final class RefundPendingPaperDocumentFragment extends AppMvpFragment<RefundPendingPaperDocumentContract.Presenter> implements RefundPendingPaperDocumentContract.View, RefundDetailsListener {
    static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RefundPendingPaperDocumentFragment.class), "presenter",
            "getPresenter()Lcom/selvivan/henner/core/ui/refund/pending/paperdocument/RefundPendingPaperDocumentContract$Presenter;"))};
    private RefundPaperDocumentEpoxyController epoxyControllerRefund;
    private final int layoutId = R.layout.fragment_refund_pending_paper_document;
    private final Lazy presenter$delegate;
    private HashMap _$_findViewCache;
    public static final RefundPendingPaperDocumentFragment.Companion Companion = new RefundPendingPaperDocumentFragment.Companion((kotlin.jvm.internal.DefaultConstructorMarker) null);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        showActionBar(true);
        setToolbarLabelText(R.string.main_toolbar_refund_details_title);
        this.epoxyControllerRefund = new RefundPaperDocumentEpoxyController((RefundDetailsListener) this);
        RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.refund_pending_paper_document_recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "refund_pending_paper_document_recycler_view");
        recyclerView.setAdapter((RecyclerView.Adapter) this.epoxyControllerRefund.getAdapter());
        RecyclerView recyclerView1 = (RecyclerView)this._$_findCachedViewById(R.id.refund_pending_paper_document_recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView1, "refund_pending_paper_document_recycler_view");
        recyclerView1.setLayoutManager((LinearLayoutManager)(new LinearLayoutManager(this.getContext())));
    }

    @Override
    public void setPaperDocumentViewModel(RefundPendingViewModel refundPendingViewModel, boolean showDetailedSpentAmount) {
        Intrinsics.checkParameterIsNotNull(refundPendingViewModel, "refundPendingViewModel");
        this.epoxyControllerRefund.setRefundPendingViewModel(refundPendingViewModel);
        this.epoxyControllerRefund.setShowDetailedSpentAmount(showDetailedSpentAmount);
        this.epoxyControllerRefund.requestModelBuild();
    }

    @Override
    public void onDetailsClicked() {
        this.getPresenter().onRefundDetailsClicked();
    }

    @Override
    public void showDetails(boolean isShown) {
        this.epoxyControllerRefund.setShowDetails(isShown);
        this.epoxyControllerRefund.requestModelBuild();
    }

    @Override
    public Kodein.Module provideOverridingModule() {
        // Binds this fragment as the contract's view
        @Metadata(d1 = "\0\f\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>",
                "", "Lcom/github/salomonbrys/kodein/Kodein$Builder;", "invoke"})
        final class ModuleInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object o) {
                configure((Kodein.Builder) o);
                return Unit.INSTANCE;
            }

            public final void configure(Kodein.Builder $receiver) {
                Boolean overrides = (Boolean) null;
                Kodein.Builder.TypeBinder binder = $receiver.Bind((TypeToken) new ViewTypeReference(), null, overrides);
                RefundPendingPaperDocumentFragment fragment = RefundPendingPaperDocumentFragment.this;
                binder.with((Binding) new InstanceBinding<>((TypeToken) new FragmentTypeReference(), fragment));
            }

            ModuleInitializer() {
                super(1);
            }
        }
        return new Kodein.Module(false, (kotlin.jvm.functions.Function1) new ModuleInitializer());
    }

    @Override
    public int getDefaultLayout() {
        return this.layoutId;
    }

    @Override
    public RefundPendingPaperDocumentContract.Presenter getPresenter() {
        Lazy delegate = this.presenter$delegate;
        KProperty property = $$delegatedProperties[0];
        return (RefundPendingPaperDocumentContract.Presenter)delegate.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if(this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
        if(view == null) {
            View rootView = this.getView();
            if(rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    public RefundPendingPaperDocumentFragment() {
        // Lazily resolves the presenter from Kodein with the ids passed in the arguments
        @Metadata(d1 = "\0\b\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>",
                "Lcom/selvivan/henner/core/ui/refund/pending/paperdocument/RefundPendingPaperDocumentContract$Presenter;",
                "invoke"})
        final class PresenterInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                return this.createPresenter();
            }

            public final RefundPendingPaperDocumentContract.Presenter createPresenter() {
                Bundle arguments = RefundPendingPaperDocumentFragment.this.getArguments();
                int refundCountId = arguments != null?arguments.getInt("refundCountId"):0;
                arguments = RefundPendingPaperDocumentFragment.this.getArguments();
                int attachmentGroupId = arguments != null?arguments.getInt("attachmentGroupId"):0;
                RefundPaperDocumentParams params = new RefundPaperDocumentParams(refundCountId, attachmentGroupId);
                return (RefundPendingPaperDocumentContract.Presenter)KodeinAwareKt.Instance(KodeinAwareKt.With((KodeinAwareBase)InjectedKt.kodein(RefundPendingPaperDocumentFragment.this).getValue(), (TypeToken)(new ParamsTypeReference()), params), (TypeToken)(new PresenterTypeReference()), (Object)null);
            }

            PresenterInitializer() {
                super(0);
            }
        }
        this.presenter$delegate = LazyKt.lazy((kotlin.jvm.functions.Function0) new PresenterInitializer());
    }

    @Metadata(
        d1="\0\"\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0016\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\tR\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u000b",
        d2={"Lcom/selvivan/henner/core/ui/refund/pending/paperdocument/RefundPendingPaperDocumentFragment$Companion;", "", "()V", "REFUND_ACT_LINE_ID", "", "REFUND_COUNT_ID", "newInstance", "Lcom/selvivan/henner/core/ui/refund/pending/paperdocument/RefundPendingPaperDocumentFragment;", "refundCountId", "", "refundActLineId", "core_release"}
    )
    public static final class Companion {
        public final RefundPendingPaperDocumentFragment newInstance(int refundCountId, int refundActLineId) {
            RefundPendingPaperDocumentFragment fragment = new RefundPendingPaperDocumentFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("refundCountId", refundCountId);
            arguments.putInt("attachmentGroupId", refundActLineId);
            fragment.setArguments(arguments);
            return fragment;
        }

        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
