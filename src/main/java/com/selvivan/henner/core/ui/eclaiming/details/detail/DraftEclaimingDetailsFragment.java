/*
 * Shows the details of a draft eclaiming in a RecyclerView whose rows come from an Epoxy
 * controller, and serves as the presenter's view. The presenter is resolved lazily from Kodein
 * using the id that Companion.newInstance stores in the arguments, while the overriding module
 * binds this fragment as the view. onViewCreated must run before setDraftEclaiming or
 * showCountryOnBills, because both use the controller it creates. Edit, delete and file-retrieval
 * actions go straight to the presenter, and showPdfFile asks for storage permissions before it
 * opens the PDF.
 */
package com.selvivan.henner.core.ui.eclaiming.details.detail;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.selvivan.henner.core.AppMvpFragment;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.eclaiming.details.detail.epoxy.DraftEclaimingEpoxyController;
import com.selvivan.henner.core.ui.eclaiming.details.detail.model.DraftEclaiming;
import com.selvivan.henner.core.ui.eclaiming.details.pending.listener.EclaimingEditDeleteListener;
import com.selvivan.henner.core.utils.FilePickerIntents;
import com.github.salomonbrys.kodein.InjectedKt;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.KodeinAwareBase;
import com.github.salomonbrys.kodein.KodeinAwareKt;
import com.github.salomonbrys.kodein.TypeToken;
import com.github.salomonbrys.kodein.bindings.InstanceBinding;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DraftEclaimingDetailsFragment extends AppMvpFragment<DraftEclaimingDetailsContract.Presenter>
        implements DraftEclaimingDetailsContract.View, EclaimingEditDeleteListener {

    /**
     * Argument key written by newInstance and read back by the presenter factory, so both sides
     * must use this same constant.
     */
    private static final String ECLAIMING_ID = "eclaimingId";

    /**
     * Holds the factory method; its private constructor leaves this instance as the only way to
     * call newInstance.
     */
    public static final Companion Companion = new Companion();

    private final int layoutId;

    private DraftEclaimingEpoxyController epoxyController;

    public DraftEclaimingDetailsFragment() {
        layoutId = R.layout.fragment_draft_eclaiming;
    }

    @Override
    public int getDefaultLayout() {
        return layoutId;
    }

    @Override
    public Kodein.Module provideOverridingModule() {
        return new Kodein.Module(false, new Function1<Kodein.Builder, Unit>() {
            @Override
            public Unit invoke(Kodein.Builder builder) {
                Kodein.Builder $receiver = builder;
                // Binds this fragment as the view of the presenter
                $receiver.Bind((TypeToken) new PresenterBindingTypeReference(), null, (Boolean) null).with(new InstanceBinding<>((TypeToken) new FragmentTypeReference(), DraftEclaimingDetailsFragment.this));
                return Unit.INSTANCE;
            }
        });
    }

    // Presenter is resolved lazily, curried with the eclaiming id from the arguments
    private final Lazy presenter$delegate = LazyKt.lazy(new Function0<DraftEclaimingDetailsContract.Presenter>() {
        @Override
        public DraftEclaimingDetailsContract.Presenter invoke() {
            // Kodein is taken from the fragment's injector.
            KodeinAwareBase kodeinAware = (KodeinAwareBase) InjectedKt.kodein(DraftEclaimingDetailsFragment.this).getValue();
            Bundle arguments = getArguments();
            // With no arguments Bundle the id is null; if the Bundle exists but lacks the key,
            // getInt returns 0.
            Integer eclaimingId = arguments != null ? Integer.valueOf(arguments.getInt(ECLAIMING_ID)) : null;
            // With passes the id as the factory argument, then Instance resolves the presenter for
            // that id, e.g. arguments holding 42 yield a presenter built with 42.
            return (DraftEclaimingDetailsContract.Presenter) KodeinAwareKt.Instance(KodeinAwareKt.With(kodeinAware, (TypeToken) new IntTypeReference(), eclaimingId), (TypeToken) new PresenterTypeReference(), null);
        }
    });

    @Override
    public DraftEclaimingDetailsContract.Presenter getPresenter() {
        // The first call runs the Kodein lookup and later calls return that same presenter.
        return (DraftEclaimingDetailsContract.Presenter) presenter$delegate.getValue();
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        showActionBar(true);
        setToolbarLabelText(R.string.main_toolbar_eclaiming_detail_title);
        // The controller gets this fragment for edit and delete callbacks, and a callback that
        // asks the presenter to fetch the eclaiming file.
        epoxyController = new DraftEclaimingEpoxyController(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                getPresenter().retrieveEclaimingFile();
                return Unit.INSTANCE;
            }
        });
        ((RecyclerView) view.findViewById(R.id.rv_draft_eclaiming)).setAdapter(epoxyController.getAdapter());
        ((RecyclerView) view.findViewById(R.id.rv_draft_eclaiming)).setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void setDraftEclaiming(DraftEclaiming draftEclaiming) {
        // Throws if called before onViewCreated, since the controller is created there.
        epoxyController.setDraftEclaiming(draftEclaiming);
        // The rebuild is requested explicitly after the new draft is stored on the controller.
        epoxyController.requestModelBuild();
    }

    @Override
    public void showPdfFile(String encodedPdf) {
        Activity activity = getActivity();
        // With no attached activity the permission request is skipped and nothing is shown.
        if (activity != null) {
            // RxPermissions combines both requests into one boolean, true only when every
            // requested permission is granted.
            new RxPermissions(activity)
                    .request(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public final void accept(Boolean granted) {
                            if (granted) {
                                // The intent is built from the encoded PDF string with the fixed
                                // names tmpClaim and tmpPdf.pdf.
                                startActivity(FilePickerIntents.createPdfIntent(getContext(), encodedPdf, "tmpClaim", "tmpPdf.pdf"));
                            } else {
                                // On refusal the user gets a message instead of the document.
                                displayInformativeMessage(R.string.storage_permission);
                            }
                        }
                    });
        }
    }

    @Override
    public void showCountryOnBills(boolean showCountry) {
        // Like setDraftEclaiming, this needs the controller from onViewCreated.
        epoxyController.setShowCountry(showCountry);
    }

    @Override
    public void onEclaimingEditClick() {
        getPresenter().editDraft();
    }

    @Override
    public void onEclaimingDeleteClick() {
        getPresenter().deleteDraft();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The refundId is stored under the eclaimingId key, so newInstance(7) makes the presenter
         * receive 7.
         */
        public final DraftEclaimingDetailsFragment newInstance(int refundId) {
            DraftEclaimingDetailsFragment fragment = new DraftEclaimingDetailsFragment();
            Bundle arguments = new Bundle();
            arguments.putInt(ECLAIMING_ID, refundId);
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
