/*
 * Contract between the refund details screen and its presenter: the presenter shows the refund's
 * amounts and fetches its statement or its e-claim confirmation as a PDF, and the view displays
 * them.
 */
package com.selvivan.henner.core.ui.refund.details;

import com.selvivan.android.mvp.BasePresenter;
import com.selvivan.henner.core.AppView;
import com.selvivan.henner.core.ui.refund.details.model.RefundDetailsViewModel;

/**
 * The details of one refund: its amounts, its statement and the confirmation of its e-claim.
 */
public interface RefundDetailsContract {

    /**
     * Each call starts a fetch whose result reaches the view later, through showPdfFile or an
     * error message.
     */
    interface Presenter extends BasePresenter {

        /**
         * Fetches the statement, then has the view show it.
         */
        void displayRefund(int statementId);

        /**
         * Fetches the confirmation of the e-claim, then has the view show it.
         */
        void displayEclaimingConfirmation(int refundDemandId);
    }

    interface View extends AppView<Presenter> {

        /**
         * The flag comes from the presenter's construction and is passed unchanged with every view
         * model.
         */
        void setViewModel(RefundDetailsViewModel viewModel, boolean showDetailedSpentAmount);

        /**
         * @param encodedPdf the document, Base64-encoded
         */
        void showPdfFile(String encodedPdf);
    }
}
