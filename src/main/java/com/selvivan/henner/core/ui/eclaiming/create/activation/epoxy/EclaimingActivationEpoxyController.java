/*
 * Turns the current list of beneficiary transmission states into Epoxy models, one per
 * beneficiary, each wired to the shared enable listener. The list is held in a mutable field that
 * the model build reads when it runs, so callers set it before a build is triggered.
 */
package com.selvivan.henner.core.ui.eclaiming.create.activation.epoxy;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.EpoxyController;
import com.selvivan.henner.core.ui.eclaiming.create.activation.listener.EnableBeneficiaryRemoteTransmissionListener;
import com.selvivan.henner.core.ui.eclaiming.create.activation.model.BeneficiaryRemoteTransmissionState;

import java.util.Collection;
import java.util.List;

public final class EclaimingActivationEpoxyController extends EpoxyController {

    /**
     * Can be null, in which case buildModels adds no models at all.
     */
    private List<BeneficiaryRemoteTransmissionState> beneficiaries;
    private final EnableBeneficiaryRemoteTransmissionListener listener;

    public final List<BeneficiaryRemoteTransmissionState> getBeneficiaries() {
        return this.beneficiaries;
    }

    /**
     * Stores the reference only; the new list shows up the next time Epoxy builds models.
     */
    public final void setBeneficiaries(List<BeneficiaryRemoteTransmissionState> beneficiaries) {
        this.beneficiaries = beneficiaries;
    }

    public EclaimingActivationEpoxyController(EnableBeneficiaryRemoteTransmissionListener listener) {
        super();
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;
    }

    @Override
    protected void buildModels() {
        Iterable<BeneficiaryRemoteTransmissionState> list = this.beneficiaries;
        if (list != null) {
            int i = 0;
            for (BeneficiaryRemoteTransmissionState beneficiary : list) {
                // Each model's id is its position in the list (0, 1, 2 and so on), so a
                // beneficiary's identity in the view follows its order rather than its content.
                new BeneficiaryRemoteTransmissionModel(beneficiary, this.listener).id((Number) Integer.valueOf(i)).addIf(!((Collection) list).isEmpty(), (EpoxyController) this);
                i++;
            }
        }
    }
}
