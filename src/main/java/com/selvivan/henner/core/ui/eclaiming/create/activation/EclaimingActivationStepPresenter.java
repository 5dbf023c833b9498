/*
 * Drives the eclaiming activation step. On each resume it logs an analytics event and turns every
 * beneficiary from the beneficiary manager into a display name paired with a transmission status.
 * It pushes that list to the view, then the advertising banner, whose amount comes from the
 * eclaiming settings threshold. User actions then do one of three things: store the activation
 * choice on the beneficiary manager and move to the next step, open the teletransmission contract
 * section, or dismiss the banner.
 */
package com.selvivan.henner.core.ui.eclaiming.create.activation;

import com.selvivan.android.mvp.MvpPresenter;
import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.analytics.ReimbursementTagManager;
import com.selvivan.henner.core.fragments.demands.ContractSection;
import com.selvivan.henner.core.models.eclaiming.EclaimingThreshold;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.refundmanager.EclaimingBeneficiaryManager;
import com.selvivan.henner.core.refundmanager.EclaimingManager;
import com.selvivan.henner.core.ui.format.CurrencyFormatKt;
import com.selvivan.henner.core.ui.eclaiming.create.activation.model.BeneficiaryRemoteTransmissionState;
import com.selvivan.henner.core.ui.eclaiming.create.activation.model.EclaimingServiceStatus;
import com.selvivan.henner.core.ui.helpers.BeneficiaryNameKt;

import java.util.ArrayList;
import java.util.List;

public final class EclaimingActivationStepPresenter extends MvpPresenter<Navigator, EclaimingActivationStepContract.View> implements EclaimingActivationStepContract.Presenter {


    private final EclaimingBeneficiaryManager eclaimingBeneficiaryManager;
    private final EclaimingManager eclaimingManager;
    private final ReimbursementTagManager reimbursementTagManager;

    public EclaimingActivationStepPresenter(EclaimingActivationStepContract.View view,
                                            Navigator navigator,
                                            EclaimingBeneficiaryManager eclaimingBeneficiaryManager,
                                            EclaimingManager eclaimingManager,
                                            ReimbursementTagManager reimbursementTagManager) {
        super(view, navigator);
        this.eclaimingBeneficiaryManager = eclaimingBeneficiaryManager;
        this.eclaimingManager = eclaimingManager;
        this.reimbursementTagManager = reimbursementTagManager;
    }

    @Override
    public void resume() {
        super.resume();
        reimbursementTagManager.trackActivationStepDisplayed();
        List<BeneficiaryRemoteTransmissionState> beneficiariesWithStates = new ArrayList<>();
        for (Beneficiary beneficiary : eclaimingBeneficiaryManager.getBeneficiaries()) {
            // Unknown status codes are shown as disabled
            EclaimingServiceStatus status = EclaimingServiceStatus.Companion.fromString(beneficiary.getCodeEtatTeletransmission());
            beneficiariesWithStates.add(new BeneficiaryRemoteTransmissionState(
                    BeneficiaryNameKt.formatBeneficiaryName(beneficiary.getPrenom(), beneficiary.getNom()),
                    status != null ? status : EclaimingServiceStatus.DISABLED
            ));
        }
        getView().setBeneficiariesWithRemoteTransmissionState(beneficiariesWithStates);
        renderThreshold();
    }

    /**
     * Assumes the settings and threshold are non-null. An amount of exactly 0f sends an empty
     * string in place of a formatted amount. Any other amount is formatted with the threshold's
     * own currency code. The visibility flag is passed through unchanged either way.
     */
    public void renderThreshold() {
        EclaimingThreshold threshold = eclaimingManager.getEclaimingSettings().getThreshold();
        getView().showAdvertising(eclaimingBeneficiaryManager.isAdvertisingVisible(),
                threshold.getAmount() == 0f ? "" :
                        CurrencyFormatKt.formatCurrency(threshold.getAmount(), threshold.getCodeDeviseSeuil()));
    }

    @Override
    public void onContinue(boolean remoteTransmissionsActivationRequested) {
        // Uses the same tracking call as the enable-click handler, but passes false here where
        // that handler passes true.
        reimbursementTagManager.trackRemoteTransmissionActivation(false);
        // The manager is written only when the requested choice differs from what it already
        // holds, so an unchanged choice triggers no setter call.
        if (remoteTransmissionsActivationRequested != eclaimingBeneficiaryManager.isRemoteTransmissionActivationRequested()) {
            eclaimingBeneficiaryManager.setRemoteTransmissionActivationRequested(remoteTransmissionsActivationRequested);
        }

        // Moves on to the next step whatever the choice was, after any update to the manager.
        getNavigator().showNextEclaimingStep();
    }

    @Override
    public void onEnableRemoteTransmissionClicked() {
        reimbursementTagManager.trackRemoteTransmissionActivation(true);
        getNavigator().openContractSection(ContractSection.ECLAIMING_TELETRANSMISSION.getValue());
    }

    @Override
    public void onCloseAdvertisingClicked() {
        eclaimingBeneficiaryManager.dismissAdvertising();
    }

}
