/*
 * Builds the rows of the claim creation form list from the current form view model and two flags
 * held here. Callers set the view model and the flags, then ask Epoxy to rebuild. buildModels
 * emits, in order, the name field, the invoice title, one row per invoice, an optional add-invoice
 * button, an optional terms checkbox and the validate button. The listeners and attachment picker
 * given at construction are handed to these child models, which report user edits back through
 * them.
 */
package com.selvivan.henner.core.ui.eclaiming.create.form.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.selvivan.henner.core.ui.attachment.utils.AttachmentPickerService;
import com.selvivan.henner.core.ui.eclaiming.create.form.listener.EclaimingFormInvoiceListener;
import com.selvivan.henner.core.ui.eclaiming.create.form.listener.EclaimingFormListener;
import com.selvivan.henner.core.ui.eclaiming.create.form.listener.EclaimingTermsListener;
import com.selvivan.henner.core.ui.eclaiming.create.form.model.EclaimingFormInvoiceViewModel;
import com.selvivan.henner.core.ui.eclaiming.create.form.model.EclaimingFormViewModel;

public final class EclaimingFormEpoxyController extends EpoxyController {

    private final AttachmentPickerService attachmentPickerService;
    private final EclaimingFormInvoiceListener eclaimingFormInvoiceListener;
    private final EclaimingFormListener eclaimingFormListener;
    private final EclaimingTermsListener eclaimingTermsListener;

    /**
     * Nothing is built while this is null, so set it before requesting a build.
     */
    private EclaimingFormViewModel eclaimingFormViewModel;
    /**
     * Passed unchanged to every invoice row built.
     */
    private boolean showCountry;
    /**
     * Sets both the validate button's enabled state and its model id.
     */
    private boolean validateButtonEnabled;

    public EclaimingFormEpoxyController(AttachmentPickerService attachmentPickerService,
                                        EclaimingFormInvoiceListener eclaimingFormInvoiceListener,
                                        EclaimingFormListener eclaimingFormListener,
                                        EclaimingTermsListener eclaimingTermsListener) {
        this.attachmentPickerService = attachmentPickerService;
        this.eclaimingFormInvoiceListener = eclaimingFormInvoiceListener;
        this.eclaimingFormListener = eclaimingFormListener;
        this.eclaimingTermsListener = eclaimingTermsListener;
    }

    public final EclaimingFormViewModel getEclaimingFormViewModel() {
        return eclaimingFormViewModel;
    }

    public final void setEclaimingFormViewModel(EclaimingFormViewModel eclaimingFormViewModel) {
        this.eclaimingFormViewModel = eclaimingFormViewModel;
    }

    public final boolean getShowCountry() {
        return showCountry;
    }

    public final void setShowCountry(boolean showCountry) {
        this.showCountry = showCountry;
    }

    public final boolean getValidateButtonEnabled() {
        return validateButtonEnabled;
    }

    public final void setValidateButtonEnabled(boolean validateButtonEnabled) {
        this.validateButtonEnabled = validateButtonEnabled;
    }

    @Override
    protected void buildModels() {
        // The field is copied to a local so the null check and all later reads use the same
        // instance throughout this build.
        EclaimingFormViewModel eclaimingFormViewModel = this.eclaimingFormViewModel;
        if (eclaimingFormViewModel == null) {
            return;
        }

        new EclaimingFormNameEpoxyModel(eclaimingFormViewModel.getEclaimingName(), eclaimingFormListener)
            .id((CharSequence) "EclaimingFormNameEpoxyModel")
            .addTo(this);

        new EclaimingFormInvoiceTitleEpoxyModel()
            .id((CharSequence) "EclaimingFormInvoiceTitleEpoxyModel")
            .addTo(this);

        // Invoice rows follow list order, and every row shares the form's invoice configuration
        // and total amount.
        for (EclaimingFormInvoiceViewModel invoice : eclaimingFormViewModel.getInvoices()) {
            // A null label is passed on as an empty string.
            EclaimingFormInvoiceEpoxyModel invoiceModel = new EclaimingFormInvoiceEpoxyModel(
                invoice,
                showCountry,
                eclaimingFormViewModel.getInvoiceConfiguration(),
                eclaimingFormInvoiceListener,
                attachmentPickerService,
                invoice.getLabel() != null ? invoice.getLabel() : "",
                this.eclaimingFormViewModel != null ? this.eclaimingFormViewModel.getTotalAmount() : 0.f
            );
            // The id adds the invoice's hash code to its index; for example, hash 1000 at index 2
            // gives id 1002. This keeps ids apart for invoices that hash alike but sit at
            // different indexes.
            invoiceModel.id(new Number[]{invoice.hashCode() + invoice.getIndex()})
                .addTo(this);
        }

        // The add button is offered only while fewer than 10 invoices exist; with 10 or more,
        // addIf leaves it out.
        new EclaimingFormAddInvoiceEpoxyModel(eclaimingFormListener)
            .id((CharSequence) "EclaimingFormAddInvoiceEpoxyModel")
            .addIf(eclaimingFormViewModel.getInvoices().size() < 10, this);

        // The terms row appears only when the view model asks for terms, and it shows the stored
        // checked state.
        new EclaimingFormTermsEpoxyModel(eclaimingFormViewModel.getAreTermsChecked(), eclaimingTermsListener)
            .id((CharSequence) "EclaimingFormTermsEpoxyModel")
            .addIf(eclaimingFormViewModel.getShowTerms(), this);

        // The first argument is true exactly when no terms row is shown. The id is the enabled
        // flag's hash code (true gives 1231, false gives 1237), so toggling the flag changes the
        // id and Epoxy treats the button as a different model.
        new EclaimingFormValidateButtonEpoxyModel(
            !eclaimingFormViewModel.getShowTerms(),
            validateButtonEnabled,
            eclaimingFormListener
        )
            .id(new Number[]{Boolean.valueOf(validateButtonEnabled).hashCode()})
            .addTo(this);
    }
}
