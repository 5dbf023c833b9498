/*
 * Handles the end-of-creation dialog's choices: each button first records the choice with the tag
 * manager, then either navigates to pending demands or asks the creator to start a new claim using
 * the view. Pausing dismisses the dialog through the view before the base presenter pauses.
 */
package com.selvivan.henner.core.ui.eclaiming.create.enddialog;

import com.selvivan.android.mvp.MvpPresenter;
import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.analytics.ReimbursementTagManager;
import com.selvivan.henner.core.ui.eclaiming.EclaimingCreator;

/**
 * Presenter of the dialog represented by {@link EclaimingEndDialogFragment}.
 * Informs the user he just created an e-claiming demand.
 */
public final class EclaimingEndDialogPresenter extends MvpPresenter<Navigator, EclaimingEndDialogContract.View2> implements EclaimingEndDialogContract.Presenter {
    private final  ReimbursementTagManager reimbursementTagManager;
    private final EclaimingCreator eclaimingCreator;

    public EclaimingEndDialogPresenter(EclaimingEndDialogContract.View2 view,
                                       Navigator navigator,
                                       ReimbursementTagManager reimbursementTagManager,
                                       EclaimingCreator eclaimingCreator) {
        super(view, navigator);
        this.reimbursementTagManager = reimbursementTagManager;
        this.eclaimingCreator = eclaimingCreator;
    }

    @Override
    public void pendingDemandsClicked() {
        // false records the pending-demands choice; newEclaimingClicked passes true for a new
        // claim.
        reimbursementTagManager.tagEclaimingEndDialogChoice(false);
        getNavigator().goToPendingDemands();
    }

    @Override
    public void newEclaimingClicked() {
        reimbursementTagManager.tagEclaimingEndDialogChoice(true);
        eclaimingCreator.startEclaimingCreation(getView());
    }

    @Override
    public void pause() {
        getView().dismissDialog();
        super.pause();
    }
}
