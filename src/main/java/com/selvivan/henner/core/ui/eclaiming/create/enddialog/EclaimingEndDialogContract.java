/*
 * MVP contract for the dialog at the end of an e-claim. The presenter handles the two dialog
 * actions, and the view only closes itself.
 */
package com.selvivan.henner.core.ui.eclaiming.create.enddialog;

import com.selvivan.android.mvp.BasePresenter;
import com.selvivan.henner.core.AppView;

public interface EclaimingEndDialogContract {

    interface Presenter extends BasePresenter {

        void newEclaimingClicked();

        void pendingDemandsClicked();
    }

    interface View2 extends AppView<Presenter> {

        void dismissDialog();
    }
}
