/*
 * Decides and opens the first screen of a new e-claim. createEclaiming turns the reimbursement tag
 * on and clears the claim in progress and its attachments. It then either goes straight to the
 * mail-only screen when the member lacks e-claim authorization, or asks the manager to initialize
 * a claim on an I/O thread. On a Success state it routes through showFirstStep, using the remote
 * transmission flag and the beneficiary manager's service status. nextStep is a stateless helper
 * that tells a step screen which screen follows it. Every entry point returns a Disposable, an
 * already-disposed one when nothing runs in the background, so callers can always keep and dispose
 * it.
 */
package com.selvivan.henner.core.ui.eclaiming;

import android.support.v4.app.Fragment;

import com.selvivan.henner.core.AppView;
import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.analytics.ReimbursementTagManager;
import com.selvivan.henner.core.models.ErrorState;
import com.selvivan.henner.core.models.Success;
import com.selvivan.henner.core.models.ViewState;
import com.selvivan.henner.core.models.eclaiming.response.EclaimingInitializationResponse;
import com.selvivan.henner.core.refundmanager.EclaimingBeneficiaryManager;
import com.selvivan.henner.core.refundmanager.EclaimingManager;
import com.selvivan.henner.core.ui.attachment.utils.AttachmentManager;
import com.selvivan.henner.core.ui.eclaiming.create.activation.EclaimingActivationStepFragment;
import com.selvivan.henner.core.ui.eclaiming.create.activation.model.EclaimingServiceStatus;
import com.selvivan.henner.core.ui.eclaiming.create.form.EclaimingFormFragment;
import com.selvivan.henner.core.ui.eclaiming.create.mailstep.EclaimingMailStepFragment;
import com.selvivan.henner.core.ui.eclaiming.create.question.EclaimingQuestionStepFragment;
import com.selvivan.henner.core.ui.eclaiming.create.remotetransmission.RemoteTransmissionFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Starts the creation of an e-claim from any entry point: initializes a new e-claim with the back
 * end, then shows its first screen (mail only when the member may not send e-claims, the remote
 * transmission steps when the app offers them, else the form).
 */
public final class EclaimingCreator {

    /**
     * Key under which this class switches the view's loading indicator on and off; the same key is
     * used for both calls so that the off call matches the on call.
     */
    private static final String LOADING_TAG = "EclaimingCreator";

    private final Navigator navigator;
    private final EclaimingManager eclaimingManager;
    private final EclaimingBeneficiaryManager eclaimingBeneficiaryManager;
    private final AttachmentManager attachmentManager;
    private final ReimbursementTagManager reimbursementTagManager;
    /**
     * Set once at construction; when false, showFirstStep never reads the beneficiary service
     * status and always opens the form.
     */
    private final boolean hasRemoteTransmission;

    public EclaimingCreator(Navigator navigator, EclaimingManager eclaimingManager,
                            EclaimingBeneficiaryManager eclaimingBeneficiaryManager, AttachmentManager attachmentManager,
                            ReimbursementTagManager reimbursementTagManager, boolean hasRemoteTransmission) {
        this.navigator = navigator;
        this.eclaimingManager = eclaimingManager;
        this.eclaimingBeneficiaryManager = eclaimingBeneficiaryManager;
        this.attachmentManager = attachmentManager;
        this.reimbursementTagManager = reimbursementTagManager;
        this.hasRemoteTransmission = hasRemoteTransmission;
    }

    /**
     * The creation's order of steps: the mail step and the remote transmission steps lead to the
     * form, which leads to the question step.
     *
     * @return a new instance of the step that follows this one, or null after the last step (the
     *         question step sends the e-claim, and what is shown then depends on the answer)
     */
    public static Fragment nextStep(Fragment current) {
        // The three opening screens all lead to the form; each call builds a fresh fragment, so
        // callers never get the same instance back.
        if (current instanceof EclaimingActivationStepFragment || current instanceof RemoteTransmissionFragment
                || current instanceof EclaimingMailStepFragment) {
            return new EclaimingFormFragment();
        }
        if (current instanceof EclaimingFormFragment) {
            return new EclaimingQuestionStepFragment();
        }
        // The question step and any other fragment give null, and so does a null argument, because
        // instanceof is false for null.
        return null;
    }

    /**
     * Entry of the demands screen: shows the step that lets the member choose between an e-claim
     * and a claim by mail.
     */
    public Disposable start(AppView view) {
        navigator.showEclaimingMailStep();
        // Nothing is subscribed here, so an already-disposed Disposable keeps the return type
        // uniform for callers that store and dispose it.
        return Disposables.disposed();
    }

    /**
     * Same as {@link #createEclaiming(AppView)}, for a new e-claim started from the end of one.
     */
    public Disposable startEclaimingCreation(AppView view) {
        return createEclaiming(view);
    }

    /**
     * Forgets any e-claim in progress and initializes a new one; the view shows the loading state
     * and the error, if any.
     *
     * @return the subscription to the initialization
     */
    public Disposable createEclaiming(final AppView view) {
        // Order matters: the previous claim and its attachments are wiped before the authorization
        // check, so even the mail-only path starts from an empty claim.
        reimbursementTagManager.setTagActive(true);
        eclaimingManager.resetEclaiming();
        attachmentManager.clearData();
        if (!eclaimingManager.hasEclaimingAuthorization()) {
            navigator.showEclaimingMailOnly();
            return Disposables.disposed();
        }
        // The request runs on the I/O scheduler and results come back on the main thread, because
        // both callbacks touch the view and the navigator.
        return eclaimingManager.initializeEclaiming(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ViewState<EclaimingInitializationResponse>>() {
                    @Override
                    public void accept(ViewState<EclaimingInitializationResponse> state) {
                        // Called for every emitted state, so the indicator follows isLoading
                        // through loading, success and error; only Success moves on to a screen.
                        view.setLoadingState(LOADING_TAG, state.isLoading());
                        if (state instanceof Success) {
                            showFirstStep();
                        } else if (state instanceof ErrorState) {
                            view.displayError(((ErrorState) state).getError().getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.setLoadingState(LOADING_TAG, false);
                        // No further state arrives after an error, so the indicator is switched
                        // off here; String.valueOf shows the text "null" instead of passing a null
                        // message to the view.
                        view.displayError(String.valueOf(throwable.getMessage()));
                    }
                });
    }

    /**
     * Example: with remote transmission on and status DISABLED, the activation step opens only
     * while activation has not been requested; once it has, or with status ENABLED, the form
     * opens, while PENDING or MAIL_ONLY show the remote transmission screen.
     */
    private void showFirstStep() {
        if (!hasRemoteTransmission) {
            navigator.goToEclaimingForm();
            return;
        }
        EclaimingServiceStatus status = eclaimingBeneficiaryManager.getStatus();
        if (status == EclaimingServiceStatus.PENDING || status == EclaimingServiceStatus.MAIL_ONLY) {
            navigator.showRemoteTransmission();
        } else if (status == EclaimingServiceStatus.DISABLED && !eclaimingBeneficiaryManager.isRemoteTransmissionActivationRequested()) {
            navigator.showEclaimingActivationStep();
        } else {
            navigator.goToEclaimingForm();
        }
    }
}
