/*
 * Turns a list of beneficiary view models into one checkbox row each, in list order. Every row
 * shares the same click listener. Setting the list or listener only stores it; rows change when
 * Epoxy next runs buildModels.
 */
package com.selvivan.henner.core.ui.eclaiming.create.beneficiaryselector.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.selvivan.henner.core.ui.eclaiming.create.beneficiaryselector.listener.BeneficiaryCheckListener;
import com.selvivan.henner.core.ui.eclaiming.create.beneficiaryselector.model.EclaimingBeneficiaryCheckViewModel;

import java.util.List;

public final class EclaimingBeneficiarySelectorEpoxyController extends EpoxyController {

    private List<EclaimingBeneficiaryCheckViewModel> eclaimingBeneficiaryCheckViewModelList;

    private BeneficiaryCheckListener beneficiaryCheckListener;

    public final List<EclaimingBeneficiaryCheckViewModel> getEclaimingBeneficiaryCheckViewModelList() {
        return this.eclaimingBeneficiaryCheckViewModelList;
    }

    public final void setEclaimingBeneficiaryCheckViewModelList(List<EclaimingBeneficiaryCheckViewModel> list) {
        this.eclaimingBeneficiaryCheckViewModelList = list;
    }

    public final BeneficiaryCheckListener getBeneficiaryCheckListener() {
        return this.beneficiaryCheckListener;
    }

    public final void setBeneficiaryCheckListener(BeneficiaryCheckListener beneficiaryCheckListener) {
        this.beneficiaryCheckListener = beneficiaryCheckListener;
    }

    @Override
    protected void buildModels() {
        // The field is read into a local once, so the null check and the loop use the same list.
        List<EclaimingBeneficiaryCheckViewModel> eclaimingBeneficiaryCheckViewModelList = this.eclaimingBeneficiaryCheckViewModelList;
        // A null list builds no rows, the same as an empty one.
        if (eclaimingBeneficiaryCheckViewModelList != null) {
            // The listener is read when the models are built, so a listener set later reaches only
            // rows built after that.
            for (EclaimingBeneficiaryCheckViewModel viewModel : eclaimingBeneficiaryCheckViewModelList) {
                // Each model is identified by the hash of its view model
                new EclaimingBeneficiaryCheckEpoxyModel(viewModel, beneficiaryCheckListener).id(new Number[]{viewModel.hashCode()}).addTo(this);
            }
        }
    }
}
