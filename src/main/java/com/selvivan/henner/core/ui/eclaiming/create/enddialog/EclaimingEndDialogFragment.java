/*
 * Shows a non-cancelable dialog after an e-claiming demand is created, offering two choices, and
 * acts as the MVP view for its presenter. In onCreate the fragment sets up its Kodein injector,
 * whose overriding module binds the View2 type to this fragment. Two injected delegates then
 * supply the presenter and a StateAndMessagesDisplayer. Button clicks and the resume/pause
 * lifecycle go to the presenter, while every display call is forwarded unchanged to the displayer.
 */
package com.selvivan.henner.core.ui.eclaiming.create.enddialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.StateAndMessagesDisplayer;
import com.github.salomonbrys.kodein.InjectedProperty;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.KodeinInjector;
import com.github.salomonbrys.kodein.android.AndroidScope;
import com.github.salomonbrys.kodein.bindings.InstanceBinding;
import com.github.salomonbrys.kodein.bindings.ScopeRegistry;
import com.github.salomonbrys.kodein.android.SupportFragmentInjector;
import com.github.salomonbrys.kodein.KodeinInjectedBase;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class EclaimingEndDialogFragment extends DialogFragment implements SupportFragmentInjector, EclaimingEndDialogContract.View2 {
    private HashMap viewCache;
    /**
     * Must stay declared above the two delegate fields: Java runs field initializers in textual
     * order, and those initializers read this injector through getInjector(), so moving it below
     * them would leave it null there.
     */
    private final KodeinInjector kodeinInjector = new KodeinInjector();
    /**
     * Registers the presenter request with the injector at construction time; the value is read
     * later through getPresenter, keyed by propertyReferences[0].
     */
    private final InjectedProperty presenterDelegate = ((KodeinInjectedBase)getInjector()).getInjector().Instance(new PresenterTypeRef(), null);
    /**
     * Registered the same way as the presenter delegate, and read through
     * getStateAndMessagesDisplayer with propertyReferences[1].
     */
    private final InjectedProperty stateAndMessagesDisplayerDelegate = ((KodeinInjectedBase)getInjector()).getInjector().Instance(new DisplayerTypeRef(), null);

    // Property references used to resolve the injected delegates
    static final KProperty[] propertyReferences = {
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EclaimingEndDialogFragment.class), "presenter", "getPresenter()Lcom/selvivan/henner/core/ui/eclaiming/create/dialog/EclaimingEndDialogContract$Presenter;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EclaimingEndDialogFragment.class), "stateAndMessagesDisplayer", "getStateAndMessagesDisplayer()Lcom/selvivan/henner/core/StateAndMessagesDisplayer;"))};

    /**
     * This and the next five overrides hand off to the SupportFragmentInjector interface defaults,
     * which tie the injector to this fragment and its Android scope.
     */
    @Override
    public Fragment getKodeinComponent() {
        return SupportFragmentInjector.DefaultImpls.getKodeinComponent(this);
    }

    @Override
    public ScopeRegistry destroyInjector() {
        return SupportFragmentInjector.DefaultImpls.destroyInjector(this);
    }

    @Override
    public AndroidScope<Fragment> getKodeinScope() {
        return SupportFragmentInjector.DefaultImpls.getKodeinScope(this);
    }

    @Override
    public void initializeInjector() {
        SupportFragmentInjector.DefaultImpls.initializeInjector(this);
    }

    @Override
    public void inject(Kodein kodein) {
        SupportFragmentInjector.DefaultImpls.inject(this, kodein);
    }

    @Override
    public void onInjected(Function1<? super Kodein, Unit> callback) {
        SupportFragmentInjector.DefaultImpls.onInjected(this, callback);
    }

    @Override
    public KodeinInjector getInjector() {
        return this.kodeinInjector;
    }

    /**
     * Wraps OverridingModuleBuilder in a Kodein module so the injector gains a binding from the
     * View2 type to this fragment.
     */
    @Override
    public Kodein.Module provideOverridingModule() {
        return new Kodein.Module(false, new OverridingModuleBuilder());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, after super.onCreate; the presenter is first read later, in
        // onResume or a button click.
        this.initializeInjector();
    }

    @Override
    public void onDestroy() {
        // Tears down the injector before the superclass finishes destroying the fragment.
        this.destroyInjector();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.getPresenter().resume();
    }

    @Override
    public void onPause() {
        // The presenter is paused first, and its pause dismisses the dialog, before the superclass
        // pauses the fragment.
        this.getPresenter().pause();
        super.onPause();
    }

    @Override
    public void dismissDialog() {
        // getDialog returns null when the fragment has no dialog, so dismissal is skipped in that
        // case.
        Dialog dialog = this.getDialog();
        if(dialog != null) {
            dialog.dismiss();
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int messageRes = R.string.eclaiming_create_success;
        // The positive button leads to pending demands and the negative one to a new claim; each
        // click only calls the presenter, and AlertDialog closes itself after either button.
        AlertDialog alertDialog = (new AlertDialog.Builder(this.getContext()))
                .setMessage(messageRes)
                .setPositiveButton(R.string.eclaiming_validation_dialog_button_done, (DialogInterface.OnClickListener)(new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        EclaimingEndDialogFragment.this.getPresenter().pendingDemandsClicked();
                    }
                })).setNegativeButton(R.string.eclaiming_confirmation_button_create, (DialogInterface.OnClickListener)(new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                EclaimingEndDialogFragment.this.getPresenter().newEclaimingClicked();
            }
        })).create();
        // Both flags are needed: setCancelable(false) on the fragment blocks the back key, and
        // setCanceledOnTouchOutside(false) blocks taps outside, so only a button closes the
        // dialog.
        this.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        return (Dialog)alertDialog;
    }

    /**
     * Each display and loading method below passes its arguments unchanged to the injected
     * StateAndMessagesDisplayer.
     */
    @Override
    public void displayError(int errorRes) {
        this.getStateAndMessagesDisplayer().displayError(errorRes);
    }

    @Override
    public void displayError(String errorMessage) {
        this.getStateAndMessagesDisplayer().displayError(errorMessage);
    }

    @Override
    public void displayInformativeAlertDialog(int messageRes) {
        this.getStateAndMessagesDisplayer().displayInformativeAlertDialog(messageRes);
    }

    @Override
    public void displayInformativeAlertDialog(String message) {
        this.getStateAndMessagesDisplayer().displayInformativeAlertDialog(message);
    }

    @Override
    public void displayInformativeMessage(String message) {
        this.getStateAndMessagesDisplayer().displayInformativeMessage(message);
    }

    @Override
    public void displayInformativeMessage(int messageRes) {
        this.getStateAndMessagesDisplayer().displayInformativeMessage(messageRes);
    }

    @Override
    public void displayInformativeUncanceleableAlertDialog(int messageRes) {
        this.getStateAndMessagesDisplayer().displayInformativeUncanceleableAlertDialog(messageRes);
    }

    @Override
    public void setLoadingState(String tag, boolean isLoading) {
        this.getStateAndMessagesDisplayer().setLoadingState(tag, isLoading);
    }

    private final StateAndMessagesDisplayer getStateAndMessagesDisplayer() {
        return (StateAndMessagesDisplayer)stateAndMessagesDisplayerDelegate.getValue(this, propertyReferences[1]);
    }

    /**
     * Public because the anonymous click listeners call it; it resolves the injected presenter
     * keyed by propertyReferences[0].
     */
    public final EclaimingEndDialogContract.Presenter getPresenter() {
        return (EclaimingEndDialogContract.Presenter)presenterDelegate.getValue(this, propertyReferences[0]);
    }

    // Binds this fragment as the dialog's view in the overriding module
    private final class OverridingModuleBuilder extends Lambda implements Function1 {
        @Override
        public Object invoke(Object builder) {
            bindDependencies((Kodein.Builder) builder);
            return Unit.INSTANCE;
        }

        /**
         * Binds the View2 type, with no tag, to this exact fragment instance, so a View2 request
         * resolved through this injector yields the fragment itself.
         */
        public final void bindDependencies(Kodein.Builder builder) {
            Boolean overrides = (Boolean)null;
            Kodein.Builder.TypeBinder binder = builder.Bind(new ModulePresenterTypeRef(), null, overrides);
            binder.with(new InstanceBinding<>(new ModuleFragmentTypeRef(), EclaimingEndDialogFragment.this));
        }

        OverridingModuleBuilder() {
            // super(1) declares the lambda's arity: invoke takes one argument, the Kodein.Builder.
            super(1);
       }
    }

    public void clearViewCache() {
        if(viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after super.onDestroyView, so no entries remain once the view is
        // gone.
        clearViewCache();
    }
}
