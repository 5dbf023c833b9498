/*
 * MVP contract for a pending e-claim's details screen. The presenter also acts as the
 * invoice-display and edit/delete listener, so list rows can call it directly, and the view gets
 * the whole screen as one view model plus a PDF to open.
 */
package com.selvivan.henner.core.ui.eclaiming.details.pending;

import com.selvivan.android.mvp.BasePresenter;
import com.selvivan.henner.core.AppView;
import com.selvivan.henner.core.ui.eclaiming.details.common.listener.EclaimingDisplayInvoiceListener;
import com.selvivan.henner.core.ui.eclaiming.details.pending.listener.EclaimingEditDeleteListener;
import com.selvivan.henner.core.ui.eclaiming.details.pending.model.PendingEclaimingViewModel;

/**
 * Contract of a pending e-claim's details: steps, originals to post, invoices, edit, delete, file.
 */
public interface PendingEclaimingContract {

    interface Presenter extends BasePresenter, EclaimingDisplayInvoiceListener, EclaimingEditDeleteListener {

        /**
         * Fetches the e-claim's file; the result arrives through View.showPdfFile.
         */
        void onDisplayFileClick();
    }

    interface View extends AppView<Presenter> {

        void setPendingEclaiming(PendingEclaimingViewModel pendingEclaimingViewModel);

        /**
         * @param encodedPdf the PDF in Base64
         */
        void showPdfFile(String encodedPdf);

        /**
         * Takes effect at the next {@link #setPendingEclaiming}.
         */
        void showCountryOnBills(boolean showCountry);
    }
}
