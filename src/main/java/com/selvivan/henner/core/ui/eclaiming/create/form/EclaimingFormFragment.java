/*
 * Hosts the claim creation form screen. The presenter comes from the Kodein injector, and the
 * fragment registers itself as the contract view in an overriding module so that binding can
 * resolve to this instance. When the view is created, it builds the form controller from the
 * presenter and attaches the controller's adapter to the recycler view. It also registers an
 * observer that scrolls to newly inserted invoice rows. setData copies the form model and two
 * flags into the controller and rebuilds it, while the display callbacks surface validation errors
 * as dialogs or messages. epoxyController is assigned only in onViewCreated, so setData, the
 * static accessor and the observer depend on that having run.
 */
package com.selvivan.henner.core.ui.eclaiming.create.form;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvivan.henner.core.AppMvpFragment;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.attachment.utils.AttachmentPickerService;
import com.selvivan.henner.core.ui.eclaiming.create.form.epoxy.EclaimingFormEpoxyController;
import com.selvivan.henner.core.ui.eclaiming.create.form.model.EclaimingFormViewModel;
import com.github.salomonbrys.kodein.InjectedProperty;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.KodeinInjectedBase;
import com.github.salomonbrys.kodein.TypeToken;
import com.github.salomonbrys.kodein.bindings.Binding;
import com.github.salomonbrys.kodein.bindings.InstanceBinding;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * E-Claiming demand fragment form
 */
public final class EclaimingFormFragment extends AppMvpFragment<EclaimingFormContract.Presenter> implements EclaimingFormContract.View, AttachmentPickerService {

    /**
     * Property metadata handed to the injected delegate on every presenter read; entry 0 describes
     * the presenter property.
     */
    private static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EclaimingFormFragment.class), "presenter", "getPresenter()Lcom/selvivan/henner/core/ui/eclaiming/create/form/EclaimingFormContract$Presenter;"))};
    private EclaimingFormEpoxyController epoxyController;
    private HashMap _$_findViewCache;

    /**
     * Delegate that yields the presenter bound for PresenterTypeReference, with no tag (null).
     */
    private final InjectedProperty presenterDelegate = ((KodeinInjectedBase) getInjector()).getInjector().Instance((TypeToken) new PresenterTypeReference(), null);

    private final int layoutId = R.layout.fragment_eclaiming_form;

    /**
     * Static accessor used by InsertedItemObserver to reach the controller; it returns null until
     * onViewCreated has run.
     */
    public static final EclaimingFormEpoxyController getEpoxyController(EclaimingFormFragment fragment) {
        return fragment.epoxyController;
    }

    /**
     * Presenter of this mvp fragment
     */
    public EclaimingFormContract.Presenter getFormPresenter() {
        // Reads through the delegate, passing this fragment as receiver and the presenter's
        // property metadata.
        return (EclaimingFormContract.Presenter) presenterDelegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public EclaimingFormContract.Presenter getPresenter() { return getFormPresenter(); }

    @Override
    public int getDefaultLayout() {
        return layoutId;
    }

    @Override
    public Kodein.Module provideOverridingModule() {
        // Binds this fragment as the contract view for the presenter
        final class ModuleConfigurator extends Lambda implements Function1 {
            ModuleConfigurator() {
                super(1);
            }

            @Override
            public Object invoke(Object builder) {
                invoke((Kodein.Builder) builder);
                return Unit.INSTANCE;
            }

            /**
             * Binds the view contract type to this exact fragment instance; overrides stays null,
             * so no explicit override flag is given.
             */
            public final void invoke(Kodein.Builder builder) {
                Boolean overrides = null;
                Kodein.Builder.TypeBinder binder = builder.Bind((TypeToken) new ContractTypeReference(), null, overrides);
                EclaimingFormFragment fragment = EclaimingFormFragment.this;
                // InstanceBinding hands back this same fragment object on each lookup rather than
                // building a new one.
                binder.with((Binding) new InstanceBinding<>((TypeToken) new FragmentTypeReference(), fragment));
            }
        }
        return new Kodein.Module(false, new ModuleConfigurator());
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        showActionBar(true);
        setToolbarLabelText(R.string.main_toolbar_eclaiming_create);

        // One presenter fills all three controller parameters, so it must implement every listener
        // role the controller constructor expects.
        this.epoxyController = new EclaimingFormEpoxyController(this, this.getFormPresenter(), this.getFormPresenter(), this.getFormPresenter());
        RecyclerView rv_recycler_view = (RecyclerView) view.findViewById(R.id.rv_recycler_view);
        EclaimingFormEpoxyController eclaimingFormEpoxyController = this.epoxyController;
        rv_recycler_view.setAdapter(eclaimingFormEpoxyController.getAdapter());
        RecyclerView rv_recycler_view1 = (RecyclerView) view.findViewById(R.id.rv_recycler_view);
        // The recycler view needs both the adapter and this layout manager before any rows are
        // laid out.
        rv_recycler_view1.setLayoutManager(new LinearLayoutManager(this.getContext()));

        EclaimingFormEpoxyController eclaimingFormEpoxyController0 = this.epoxyController;
        // Registered on the adapter that is already attached, so insertions from later model
        // builds reach the observer.
        eclaimingFormEpoxyController0.getAdapter().registerAdapterDataObserver(new InsertedItemObserver(view, this));
    }

    @Override
    public void setData(EclaimingFormViewModel eclaimingFormViewModel, boolean showCountry, boolean validateButtonEnabled) {
        EclaimingFormEpoxyController eclaimingFormEpoxyController = this.epoxyController;
        eclaimingFormEpoxyController.setEclaimingFormViewModel(eclaimingFormViewModel);
        EclaimingFormEpoxyController eclaimingFormEpoxyController0 = this.epoxyController;
        eclaimingFormEpoxyController0.setShowCountry(showCountry);
        EclaimingFormEpoxyController eclaimingFormEpoxyController1 = this.epoxyController;
        eclaimingFormEpoxyController1.setValidateButtonEnabled(validateButtonEnabled);
        EclaimingFormEpoxyController eclaimingFormEpoxyController2 = this.epoxyController;
        // The setters alone do not redraw; this single rebuild applies the model and both flags
        // together.
        eclaimingFormEpoxyController2.requestModelBuild();
    }

    /**
     * Callback to display invoice beneficiary information message
     */
    @Override
    public void displayBeneficiaryInformation() {
        displayInformativeAlertDialog(R.string.invoice_beneficiary_information_message);
    }

    /**
     * Callback to display invoice field and attachment error
     */
    @Override
    public void displayInvoiceFieldAndAttachmentError() {
        // Substitutes the field error and attachment error strings into the combined template,
        // then shows the result as a message rather than an alert dialog.
        String message = getString(R.string.eclaiming_form_invoice_field_attachment_error, getString(R.string.eclaiming_form_invoice_field_error), getString(R.string.eclaiming_form_invoice_attachment_error));
        displayInformativeMessage(message);
    }

    /**
     * Callback to display invoice attachment error only
     */
    @Override
    public void displayInvoiceAttachmentError() {
        // Uses the uncancelable dialog, unlike the beneficiary notice above.
        displayInformativeUncanceleableAlertDialog(R.string.eclaiming_form_invoice_attachment_error);
    }

    /**
     * Callback to display invoice field error only
     */
    @Override
    public void displayInvoiceFieldError() {
        displayInformativeUncanceleableAlertDialog(R.string.eclaiming_form_invoice_field_error);
    }

    @Override
    public void onCameraSelected(final int attachmentGroupId) {
        // Only the second argument differs from the gallery callback: 2306 here, 2305 there, for
        // the same group id.
        this.getFormPresenter().addAttachment(attachmentGroupId, 2306);
    }

    @Override
    public void onGallerySelected(final int attachmentGroupId) {
        this.getFormPresenter().addAttachment(attachmentGroupId, 2305);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views once the hierarchy is destroyed, so a recreated view never gets views
        // from the old one.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if(this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(final int index) {
        // The cache map is created on first lookup.
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(Integer.valueOf(index));
        // On a miss, the lookup falls back to findViewById on the root view and stores the result.
        // A stored null is looked up again next time, because get still returns null.
        if(view == null) {
            View rootView = this.getView();
            // Before the view exists or after it is gone, null is returned and nothing is cached.
            if(rootView == null) {
                return null;
            }

            view = rootView.findViewById(index);
            this._$_findViewCache.put(Integer.valueOf(index), view);
        }

        return view;
    }
}
