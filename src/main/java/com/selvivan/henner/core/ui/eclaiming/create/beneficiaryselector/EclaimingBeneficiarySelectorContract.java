/*
 * Declares the view/presenter pair for picking which beneficiaries a claim covers. The view shows
 * check view models and reports check changes to a listener, and the presenter reacts to checks
 * and to the validate action.
 */
package com.selvivan.henner.core.ui.eclaiming.create.beneficiaryselector;

import com.selvivan.android.mvp.BasePresenter;
import com.selvivan.henner.core.AppView;
import com.selvivan.henner.core.ui.eclaiming.create.beneficiaryselector.listener.BeneficiaryCheckListener;
import com.selvivan.henner.core.ui.eclaiming.create.beneficiaryselector.model.EclaimingBeneficiaryCheckViewModel;

import java.util.List;

public interface EclaimingBeneficiarySelectorContract {

    /**
     * Because Presenter extends BeneficiaryCheckListener, a presenter can itself be passed as the
     * listener argument of View.setBeneficiaries.
     */
    public interface Presenter extends BasePresenter, BeneficiaryCheckListener {
        void onValidateClicked();
    }

    public interface View extends AppView<Presenter> {
        void setBeneficiaries(List<EclaimingBeneficiaryCheckViewModel> eclaimingBeneficiaryCheckViewModelList, BeneficiaryCheckListener beneficiaryCheckListener);
    }

}
