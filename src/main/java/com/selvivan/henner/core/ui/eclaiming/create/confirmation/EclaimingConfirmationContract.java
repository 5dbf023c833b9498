/*
 * Declares the presenter and view pair for the claim confirmation screen: the view gets the model
 * with a country flag and can show an encoded PDF, while the presenter handles create-new,
 * display-file and done presses.
 */
package com.selvivan.henner.core.ui.eclaiming.create.confirmation;

import com.selvivan.android.mvp.BasePresenter;
import com.selvivan.henner.core.AppView;

public interface EclaimingConfirmationContract {

    public interface Presenter extends BasePresenter {
        void onCreateNewDemandPressed();

        void onDisplayFileClick();

        void onDonePressed();
    }

    public interface View extends AppView<Presenter> {
        void setModel(EclaimingConfirmationViewModel model, boolean showCountry);

        void showPdfFile(String encodedPdf);
    }
}
