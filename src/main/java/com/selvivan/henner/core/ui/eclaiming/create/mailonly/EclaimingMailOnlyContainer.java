/*
 * Defines the contract between the mail-only claim screen's view, which renders an
 * EclaimingMailOnlyViewModel, and a presenter that adds nothing to the base presenter.
 */
package com.selvivan.henner.core.ui.eclaiming.create.mailonly;

import com.selvivan.android.mvp.BasePresenter;
import com.selvivan.henner.core.AppView;
import com.selvivan.henner.core.ui.eclaiming.create.mailonly.model.EclaimingMailOnlyViewModel;

public interface EclaimingMailOnlyContainer {

    interface View extends AppView<Presenter> {
        void showViewModel(EclaimingMailOnlyViewModel eclaimingMailOnlyViewModel);
    }

    interface Presenter extends BasePresenter {

    }
}
