/*
 * Shows a pending refund whose documents go electronically, as an Epoxy list in a RecyclerView,
 * and lets the user add files. The presenter is built lazily through Kodein on first access, with
 * a router made from the ids in the fragment's arguments. The overriding module binds this
 * fragment as the contract's View, so the presenter can call back into it. onViewCreated must run
 * before any presenter callback, because the epoxy controller those callbacks use is only created
 * there. Camera and gallery choices go to the presenter, and pickAttachment opens the matching
 * chooser and hands the read attachment back to the presenter.
 */
package com.selvivan.henner.core.ui.refund.pending.electronicdocument;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvivan.henner.core.AppMvpFragment;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.messaging.Attachment;
import com.selvivan.henner.core.ui.attachment.utils.AttachmentChooserKt;
import com.selvivan.henner.core.ui.attachment.utils.AttachmentPickerService;
import com.selvivan.henner.core.ui.attachment.utils.AttachmentSelectionListener;
import com.selvivan.henner.core.ui.helpers.FileManager;
import com.selvivan.henner.core.ui.refund.common.model.RefundPendingViewModel;
import com.selvivan.henner.core.ui.refund.pending.electronicdocument.epoxy.RefundPendingElectronicDocumentEpoxyController;
import com.selvivan.henner.core.ui.refund.pending.electronicdocument.listener.PendingElectronicDocumentListener;
import com.selvivan.henner.core.ui.refund.pending.electronicdocument.RefundElectronicDocumentRouter;
import com.selvivan.henner.core.ui.refund.pending.paperdocument.listener.RefundDetailsListener;
import com.github.salomonbrys.kodein.InjectedProperty;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.TypeReference;
import com.github.salomonbrys.kodein.bindings.InstanceBinding;
import com.github.salomonbrys.kodein.InjectedKt;
import com.github.salomonbrys.kodein.KodeinAwareBase;
import com.github.salomonbrys.kodein.KodeinAwareKt;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Displays a pending refund whose documents are sent electronically and lets the user attach files.
 */
public final class RefundPendingElectronicDocumentFragment extends AppMvpFragment<RefundPendingElectronicDocumentContract.Presenter>
implements AttachmentPickerService, RefundPendingElectronicDocumentContract.View, RefundDetailsListener, PendingElectronicDocumentListener {

    /**
     * Created in the constructor but only evaluated on the first getPresenter call, by which time
     * newInstance has already set the arguments.
     */
    private final Lazy presenterLazy;

    @Override public int getDefaultLayout() { return layoutRes; }

    public static final Companion Companion = new Companion(null);

    public RefundPendingElectronicDocumentFragment() {
        /**
         * This must be call when we want to newInstance the presenter so the presenter can access to the arguments
         * of the Fragment
         */
        presenterLazy = LazyKt.lazy(new Function0<RefundPendingElectronicDocumentContract.Presenter>() {
            @Override
            public RefundPendingElectronicDocumentContract.Presenter invoke() {
                // Both ids stay 0 when the fragment has no arguments. Bundle.getInt also yields 0
                // for a missing key.
                int refundCountId = 0;
                int attachmentGroupId = 0;

                // Retrieve the ids through the arguments of the fragment
                if (getArguments() != null) {
                    refundCountId = getArguments().getInt("refundCountId");
                    attachmentGroupId = getArguments().getInt("attachmentGroupId");
                }
                RefundElectronicDocumentRouter router = new RefundElectronicDocumentRouter(refundCountId, attachmentGroupId);
                // Resolves the presenter from this fragment's Kodein, supplying the router as the
                // factory argument, so the presenter receives both ids.
                return (RefundPendingElectronicDocumentContract.Presenter) KodeinAwareKt.Instance(
                        KodeinAwareKt.With((KodeinAwareBase) InjectedKt.kodein(RefundPendingElectronicDocumentFragment.this).getValue(),
                                new TypeReference<RefundElectronicDocumentRouter>() {}, router),
                        new TypeReference<RefundPendingElectronicDocumentContract.Presenter>() {}, null);
            }
        });
    }

    /**
     * Merged over the parent Kodein so that a lookup of the contract's View resolves to this very
     * fragment instance.
     */
    @Override
    public Kodein.Module provideOverridingModule() {
        return new Kodein.Module(false, new Function1<Kodein.Builder, Unit>() {
            @Override
            public Unit invoke(Kodein.Builder $receiver) {
                // Register the view
                Boolean registerTransfer = null;
                Kodein.Builder.TypeBinder $receiver1 = $receiver.Bind(new TypeReference<RefundPendingElectronicDocumentContract.View>() {}, null, registerTransfer);
                Object instance = RefundPendingElectronicDocumentFragment.this;
                InstanceBinding binding = new InstanceBinding(new TypeReference<RefundPendingElectronicDocumentFragment>() {}, instance);
                $receiver1.with(binding);
                return Unit.INSTANCE;
            }
        });
    }


    private final int layoutRes = R.layout.fragment_refund_pending_electronic_document;
    /**
     * Reads the picked files into attachments.
     */
    private final InjectedProperty fileManager = getInjector().Instance(new TypeReference<FileManager>() {}, null);
    /**
     * Null until onViewCreated runs. Every view callback below dereferences it.
     */
    private RefundPendingElectronicDocumentEpoxyController epoxyController;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        showActionBar(true);

        setToolbarLabelText(R.string.main_toolbar_refund_details_title);
        // This fragment is passed as all three listener arguments, so row actions come back to the
        // overrides below.
        epoxyController = new RefundPendingElectronicDocumentEpoxyController(this, this, this);
        ((RecyclerView) view.findViewById(R.id.pending_electronic_recycler_view)).setAdapter(epoxyController.getAdapter());

        ((RecyclerView) view.findViewById(R.id.pending_electronic_recycler_view)).setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * All three values are set before a single requestModelBuild, so the list is rebuilt once from
     * a consistent state.
     */
    @Override
    public void setRefundPendingViewModel(RefundPendingViewModel refundPendingViewModel,
                                          boolean showDetailedSpentAmount, int refundActLineId) {
        epoxyController.setRefundPendingViewModel(refundPendingViewModel);
        epoxyController.setShowDetailedSpentAmount(showDetailedSpentAmount);
        epoxyController.setRefundActLineId(refundActLineId);
        epoxyController.requestModelBuild();
    }

    @Override
    public void setAttachments(int attachmentNumber) {
        epoxyController.updateAttachmentNumber(attachmentNumber);
    }

    @Override
    public void onCameraSelected(int attachmentId) {
        // The literal passed here differs from the gallery one. pickAttachment only tests for
        // CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE and treats any other value as gallery.
        getPresenter().onAttachmentSourceSelected(attachmentId, 2306);
    }

    @Override
    public void onGallerySelected(int attachmentId) {
        getPresenter().onAttachmentSourceSelected(attachmentId, 2305);
    }

    @Override
    public void onDetailsClicked() { getPresenter().onDetailsClicked(); }

    @Override
    public void onSendAttachmentsClicked() { getPresenter().onSendAttachmentsClicked(); }

    @Override
    public void pickAttachment(int requestCode) {
        // The chosen file is read here, where the injected file manager is at hand
        AttachmentSelectionListener listener = (code, file) -> {
            // The lambda ignores the code it receives and reads the file with a null second
            // argument. The resulting attachment goes straight to the presenter.
            Attachment attachment = ((FileManager) fileManager.getValue()).readAttachment(file, null);
            getPresenter().onAttachmentPicked(attachment);
        };
        if (requestCode == AttachmentChooserKt.CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
            AttachmentChooserKt.takeAPicture(this, listener);
        } else {
            AttachmentChooserKt.pickInGallery(this, listener);
        }
    }

    @Override
    public void showDetails(){
        // Nothing in this class sets the flag back to false, so once shown the details stay in the
        // list for later rebuilds.
        epoxyController.setShowDetails(true);
        epoxyController.requestModelBuild();
    }

    /**
     * Reflective description of the presenter property, read at index 0 by getPresenter.
     */
    static final KProperty[] presenterDelegates = { (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RefundPendingElectronicDocumentFragment.class), "presenter", "getPresenter()Lcom/selvivan/henner/core/ui/refund/pending/electronicdocument/RefundPendingElectronicDocumentContract$Presenter;")) };

    /**
     * Maps view ids to found views. It is created on the first lookup and emptied when the view is
     * destroyed.
     */
    private HashMap viewCache;
    @Override
    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int view) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View rootView;
        View view2 = (View) viewCache.get(view);
        if (view2 == null) {
            rootView = getView();
            if (rootView == null) {
                return null;
            }

            view2 = rootView.findViewById(view);
            viewCache.put(view, view2);
        }


        return view2;
    }

    @Override
    public RefundPendingElectronicDocumentContract.Presenter getPresenter() {
        Lazy $receiver = this.presenterLazy;
        KProperty prop = presenterDelegates[0];
        return (RefundPendingElectronicDocumentContract.Presenter) $receiver.getValue();
    }

    @Override
    public void onDestroyView() {
        // The cache is cleared after the view is destroyed so that views from the old hierarchy
        // are not returned once the view is recreated.
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }


    public static final class Companion {
        /**
         * attachmentId is stored under the key attachmentGroupId, which is the key the presenter
         * factory reads back.
         */
        public final RefundPendingElectronicDocumentFragment newInstance(int refundCountId, int attachmentId) {
            RefundPendingElectronicDocumentFragment fragment = new RefundPendingElectronicDocumentFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("refundCountId", refundCountId);
            bundle.putInt("attachmentGroupId", attachmentId);
            fragment.setArguments(bundle);
            return fragment;
        }

        private Companion() {
        }

        /**
         * Only delegates to the private constructor. The static Companion field calls it with
         * null.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
