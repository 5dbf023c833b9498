/*
 * Declares how the form screen and its presenter talk: the presenter takes every form event
 * through the three listener interfaces it extends, and the view receives one complete view model
 * per redraw, plus a separate call for each kind of validation error.
 */
package com.selvivan.henner.core.ui.eclaiming.create.form;

import com.selvivan.android.mvp.BasePresenter;
import com.selvivan.henner.core.AppView;
import com.selvivan.henner.core.ui.eclaiming.create.form.listener.EclaimingFormInvoiceListener;
import com.selvivan.henner.core.ui.eclaiming.create.form.listener.EclaimingFormListener;
import com.selvivan.henner.core.ui.eclaiming.create.form.listener.EclaimingTermsListener;
import com.selvivan.henner.core.ui.eclaiming.create.form.model.EclaimingFormViewModel;

/**
 * Contract of the e-claim form: name, up to ten invoices, terms.
 */
public interface EclaimingFormContract {

    interface Presenter extends BasePresenter, EclaimingFormListener, EclaimingFormInvoiceListener, EclaimingTermsListener {

        /**
         * Opens the attachments of a group (an invoice's 1-based position) from the camera or the
         * files, as the request code says.
         */
        void addAttachment(int attachmentGroupId, int requestCode);
    }

    interface View extends AppView<Presenter> {

        /**
         * showCountry stays fixed for the presenter's whole life, while validateButtonEnabled is
         * computed again on every render.
         */
        void setData(EclaimingFormViewModel eclaimingFormViewModel, boolean showCountry, boolean validateButtonEnabled);

        void displayBeneficiaryInformation();

        /**
         * The presenter calls exactly one of these three for a failed invoice check, and uses the
         * combined one when fields and attachments are both missing.
         */
        void displayInvoiceFieldAndAttachmentError();

        void displayInvoiceAttachmentError();

        void displayInvoiceFieldError();
    }
}
