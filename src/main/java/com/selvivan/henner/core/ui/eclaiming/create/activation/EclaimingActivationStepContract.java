/*
 * Declares both sides of the e-claiming activation step. The presenter receives the continue
 * choice, the banner close and, through the inherited listener, per-beneficiary toggles. The view
 * shows the advertising banner and lists the beneficiaries' transmission states.
 */
package com.selvivan.henner.core.ui.eclaiming.create.activation;

import com.selvivan.android.mvp.BasePresenter;
import com.selvivan.henner.core.AppView;
import com.selvivan.henner.core.ui.eclaiming.create.activation.listener.EnableBeneficiaryRemoteTransmissionListener;
import com.selvivan.henner.core.ui.eclaiming.create.activation.model.BeneficiaryRemoteTransmissionState;

import java.util.List;

public interface EclaimingActivationStepContract {

    interface Presenter extends BasePresenter, EnableBeneficiaryRemoteTransmissionListener {

        void onContinue(boolean checked);

        void onCloseAdvertisingClicked();
    }

    interface View extends AppView<Presenter> {

        void showAdvertising(boolean show, String eclaimingThreshold);

        void setBeneficiariesWithRemoteTransmissionState(List<BeneficiaryRemoteTransmissionState> beneficiaries);
    }
}
