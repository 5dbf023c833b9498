/*
 * Pairs the mail step's presenter and view. The view forwards three button clicks to the
 * presenter. The presenter answers by pushing one whole EclaimingMailStepViewModel through
 * showMailStep each time the screen must be redrawn.
 */
package com.selvivan.henner.core.ui.eclaiming.create.mailstep;

import com.selvivan.android.mvp.BasePresenter;
import com.selvivan.henner.core.AppView;
import com.selvivan.henner.core.ui.eclaiming.create.mailstep.model.EclaimingMailStepViewModel;

/**
 * Contract of the mail step, where the member chooses between an e-claim and a claim by post.
 */
public interface EclaimingMailStepContract {

    interface Presenter extends BasePresenter {

        /**
         * The member chose an e-claim: its creation starts.
         */
        void onEclaimingClick();

        /**
         * The member chose a claim by post: the postal address is shown.
         */
        void onMailClick();

        /**
         * Dismisses the advertising banner; the presenter then redraws the step without it.
         */
        void onCloseAdvertisingClick();
    }

    interface View extends AppView<Presenter> {

        void showMailStep(EclaimingMailStepViewModel eclaimingMailStepViewModel);
    }
}
