/*
 * Builds the remote transmission screen state and reacts to its clicks. On resume it reads the
 * beneficiary's e-claiming status and sends the matching analytics tag. It then assembles an
 * immutable view model from the threshold, the request flag and the user email. Each click handler
 * replaces that model with a copy that differs in at most one flag, then pushes it to the view.
 * The click handlers read the stored model, so resume must have built one from a non-null status
 * before any click arrives.
 */
package com.selvivan.henner.core.ui.eclaiming.create.remotetransmission;

import com.selvivan.android.mvp.MvpPresenter;
import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.analytics.ReimbursementTagManager;
import com.selvivan.henner.core.fragments.demands.ContractSection;
import com.selvivan.henner.core.models.eclaiming.EclaimingThreshold;
import com.selvivan.henner.core.refundmanager.EclaimingBeneficiaryManager;
import com.selvivan.henner.core.refundmanager.EclaimingManager;
import com.selvivan.henner.core.ui.format.CurrencyFormatKt;
import com.selvivan.henner.core.ui.eclaiming.create.activation.model.EclaimingServiceStatus;
import com.selvivan.henner.core.ui.eclaiming.create.remotetransmission.model.RemoteTransmissionViewModel;

public final class RemoteTransmissionPresenter extends MvpPresenter<Navigator, RemoteTransmissionContract.View> implements RemoteTransmissionContract.Presenter {

    private final ReimbursementTagManager reimbursementTagManager;
    private final EclaimingManager eclaimingManager;
    private final EclaimingBeneficiaryManager eclaimingBeneficiaryManager;
    /**
     * Last model sent to the view; it stays null until resume sees a non-null status, and the
     * click handlers replace it rather than mutate it.
     */
    private RemoteTransmissionViewModel remoteTransmissionViewModel;

    public RemoteTransmissionPresenter(RemoteTransmissionContract.View view,
                                       Navigator navigator,
                                       ReimbursementTagManager reimbursementTagManager,
                                       EclaimingManager eclaimingManager,
                                       EclaimingBeneficiaryManager eclaimingBeneficiaryManager) {
        super(view, navigator);
        this.reimbursementTagManager = reimbursementTagManager;
        this.eclaimingManager = eclaimingManager;
        this.eclaimingBeneficiaryManager = eclaimingBeneficiaryManager;
    }

    @Override
    public void resume() {
        super.resume();

        final EclaimingServiceStatus remoteTransmissionState = this.eclaimingBeneficiaryManager.getStatus();
        // With a null status no tag is sent and no new model is built, so the view receives
        // whatever model is already stored, which is null before the first build.
        if (remoteTransmissionState != null) {
            switch (remoteTransmissionState) {
                case MAIL_ONLY:
                    reimbursementTagManager.trackMailOnly();
                    break;
                case PENDING:
                    reimbursementTagManager.trackPending();
                    break;
                // Any status other than MAIL_ONLY and PENDING, including DISABLED, sends the
                // default tag.
                default:
                    reimbursementTagManager.trackDefault();
                    break;
            }

            final EclaimingThreshold threshold = this.eclaimingManager.getEclaimingData().getThreshold();
            final boolean alreadyRequested = this.eclaimingBeneficiaryManager.isRequested();
            // A zero amount gives an empty threshold, shown as "no limit"
            final String eclaimingThreshold = threshold.getAmount() == 0
                    ? ""
                    : CurrencyFormatKt.formatCurrency(threshold.getAmount(), threshold.getCodeDeviseSeuil());
            final String email = eclaimingManager.getUser().getEmail();
            // The constructor arguments are, in order: requested, threshold, title, status,
            // mail-requested and email. The title starts empty and the mail-requested flag starts
            // true on first display.
            remoteTransmissionViewModel = new RemoteTransmissionViewModel(alreadyRequested,
                    eclaimingThreshold,
                    "",
                    remoteTransmissionState,
                    true,
                    email);
        }

        getView().setRemoteTransmission(remoteTransmissionViewModel);
    }

    @Override
    public void onAdvertisingCloseClick() {
        // Closing the advertising navigates to the destination value of the TELETRANSMISSION
        // contract section.
        getNavigator().navigate(ContractSection.TELETRANSMISSION.getValue());
    }

    @Override
    public void onMailRefundRequestClick() {
        // Toggles only the mail-requested flag, true to false and back, and copies every other
        // field from the current model.
        remoteTransmissionViewModel = new RemoteTransmissionViewModel(remoteTransmissionViewModel.isRequested(),
                remoteTransmissionViewModel.getThreshold(),
                remoteTransmissionViewModel.getTitle(),
                remoteTransmissionViewModel.getRemoteTransmissionState(),
                !remoteTransmissionViewModel.isMailRequested(),
                remoteTransmissionViewModel.getEmail());
        getView().setRemoteTransmission(remoteTransmissionViewModel);
    }

    @Override
    public void onRemoteTransmissionRequestClick() {
        // The manager call comes first. The rebuilt model then sets requested to false, and the
        // Epoxy controller reads that flag to drop the advertising row.
        eclaimingBeneficiaryManager.requestRemoteTransmission();
        remoteTransmissionViewModel = new RemoteTransmissionViewModel(false,
                remoteTransmissionViewModel.getThreshold(),
                remoteTransmissionViewModel.getTitle(),
                remoteTransmissionViewModel.getRemoteTransmissionState(),
                remoteTransmissionViewModel.isMailRequested(),
                remoteTransmissionViewModel.getEmail());
        getView().setRemoteTransmission(remoteTransmissionViewModel);
    }
}
