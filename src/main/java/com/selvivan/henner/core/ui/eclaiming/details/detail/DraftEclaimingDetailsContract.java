/*
 * MVP contract for a draft e-claim's details screen: the presenter fetches the file and edits or
 * deletes the draft, and the view receives the draft, its PDF and the country setting.
 */
package com.selvivan.henner.core.ui.eclaiming.details.detail;

import com.selvivan.android.mvp.BasePresenter;
import com.selvivan.henner.core.AppView;
import com.selvivan.henner.core.ui.eclaiming.details.detail.model.DraftEclaiming;

/**
 * Contract of a draft e-claim's details: shown, edited (back to the form), deleted, its file.
 */
public interface DraftEclaimingDetailsContract {

    interface Presenter extends BasePresenter {

        /**
         * The result comes back through View.showPdfFile as Base64 text.
         */
        void retrieveEclaimingFile();

        void editDraft();

        void deleteDraft();
    }

    interface View extends AppView<Presenter> {

        void setDraftEclaiming(DraftEclaiming draftEclaiming);

        /**
         * @param encodedPdf the PDF in Base64
         */
        void showPdfFile(String encodedPdf);

        /**
         * Takes effect at the next {@link #setDraftEclaiming}.
         */
        void showCountryOnBills(boolean showCountry);
    }
}
