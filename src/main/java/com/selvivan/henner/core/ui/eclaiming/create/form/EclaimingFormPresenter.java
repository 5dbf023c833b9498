/*
 * Drives the e-claim form from stored state rather than from view fields. On resume it renders at
 * once if the manager already holds an initialized claim; otherwise it initializes one and renders
 * on success. render rebuilds the whole view model from both managers each time, mapping list
 * index i to attachment group i+1. Field callbacks write straight into the stored invoices, mostly
 * without redrawing, while structural changes redraw. onValidateClicked checks everything, then
 * opens the question step or sends through EclaimingSender.
 */
package com.selvivan.henner.core.ui.eclaiming.create.form;

import com.selvivan.android.mvp.MvpPresenter;
import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.analytics.ReimbursementTagManager;
import com.selvivan.henner.core.models.ErrorState;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.Success;
import com.selvivan.henner.core.models.ViewState;
import com.selvivan.henner.core.models.eclaiming.EclaimingAnswer;
import com.selvivan.henner.core.models.eclaiming.EclaimingInvoice;
import com.selvivan.henner.core.models.eclaiming.EclaimingThreshold;
import com.selvivan.henner.core.models.eclaiming.response.EclaimingInitializationResponse;
import com.selvivan.henner.core.models.messaging.Attachment;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.refundmanager.EclaimingBeneficiaryManager;
import com.selvivan.henner.core.refundmanager.EclaimingManager;
import com.selvivan.henner.core.ui.attachment.utils.AttachmentManager;
import com.selvivan.henner.core.ui.eclaiming.create.EclaimingSender;
import com.selvivan.henner.core.ui.eclaiming.create.form.model.EclaimingFormInvoiceViewModel;
import com.selvivan.henner.core.ui.eclaiming.create.form.model.EclaimingFormViewModel;
import com.selvivan.henner.core.ui.format.CurrencyFormatKt;
import com.selvivan.henner.core.ui.helpers.BeneficiaryNameKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Presenter of the e-claim form. The form's content lives in the {@link EclaimingManager} (name,
 * invoices, terms) and the {@link AttachmentManager} (each invoice's attachments, grouped by the
 * invoice's 1-based position), so it survives the pickers. Validating checks the name, every
 * invoice's fields (amount, currency, beneficiaries, country when shown) and attachments, then
 * goes on to the question step, or sends the e-claim when there is no question.
 */
public final class EclaimingFormPresenter extends MvpPresenter<Navigator, EclaimingFormContract.View>
        implements EclaimingFormContract.Presenter {

    /**
     * Computed once per instance from the runtime class name, so the loading key is
     * "EclaimingFormPresenter".
     */
    private final String loadingTag = getClass().getSimpleName();
    private final EclaimingManager eclaimingManager;
    private final AttachmentManager attachmentManager;
    /**
     * Fixed at construction; when false, the country is neither shown nor required by validation.
     */
    private final boolean showCountry;
    /**
     * When false, taps on country and currency are ignored, so those fields cannot be changed from
     * this form.
     */
    private final boolean canSelectCountryCurrency;
    /**
     * The enabled state last sent to the view; onNameChanged compares against it to skip redraws
     * that would leave the button unchanged.
     */
    private boolean validateButtonEnabled;

    public EclaimingFormPresenter(EclaimingFormContract.View view, Navigator navigator, EclaimingManager eclaimingManager,
                                  EclaimingBeneficiaryManager eclaimingBeneficiaryManager, AttachmentManager attachmentManager,
                                  ReimbursementTagManager reimbursementTagManager, SessionManager sessionManager,
                                  boolean showCountry, boolean canSelectCountryCurrency) {
        super(view, navigator);
        this.eclaimingManager = eclaimingManager;
        this.attachmentManager = attachmentManager;
        this.showCountry = showCountry;
        this.canSelectCountryCurrency = canSelectCountryCurrency;
    }

    @Override
    public void resume() {
        super.resume();
        if (eclaimingManager.isInitialized()) {
            render();
            return;
        }
        // Opened without an e-claim in progress: a new one is initialized first
        addToAutoDisposeList(eclaimingManager.initializeEclaiming(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ViewState<EclaimingInitializationResponse>>() {
                    @Override
                    public void accept(ViewState<EclaimingInitializationResponse> state) {
                        // Runs for every state, and render runs only after Success, once the
                        // manager holds the new claim; the subscription is handed to
                        // addToAutoDisposeList.
                        getView().setLoadingState(loadingTag, state.isLoading());
                        if (state instanceof Success) {
                            render();
                        } else if (state instanceof ErrorState) {
                            getView().displayError(((ErrorState) state).getError().getMessage());
                        }
                    }
                }));
    }

    /**
     * @return whether the form can be validated: a name, and the terms accepted when they are on
     *         the form
     */
    private boolean isValidateButtonEnabled() {
        // Names made only of whitespace count as empty, so "  " disables the button; when
        // questions exist, the terms are not on the form and are ignored here.
        return !eclaimingManager.getCurrentDemandName().trim().isEmpty()
                && (!showTerms() || eclaimingManager.areTermsChecked());
    }

    /**
     * @return whether the terms are accepted here, because no question step follows
     */
    private boolean showTerms() {
        // An empty question list means the terms are accepted on this form and validating sends
        // the claim; otherwise validating opens the question step.
        return eclaimingManager.getQuestions().isEmpty();
    }

    private void render() {
        List<EclaimingFormInvoiceViewModel> invoiceViewModels = new ArrayList<>();
        List<EclaimingInvoice> invoices = eclaimingManager.getInvoices();
        for (int i = 0; i < invoices.size(); i++) {
            EclaimingInvoice invoice = invoices.get(i);
            List<String> beneficiaryNames = new ArrayList<>();
            if (invoice.getBeneficiaries() != null) {
                for (Beneficiary beneficiary : invoice.getBeneficiaries()) {
                    beneficiaryNames.add(BeneficiaryNameKt.formatBeneficiaryName(beneficiary.getPrenom(), beneficiary.getNom()));
                }
            }
            // Attachments are grouped by 1-based position, so the first invoice (i = 0) reads
            // group 1; onValidateClicked and EclaimingSender use the same mapping.
            int position = i + 1;
            // Amounts of zero or less become null so the field shows empty, the currency label
            // falls back to the code, a missing code becomes "", and the attachment list is copied
            // so the view model does not share the manager's list.
            invoiceViewModels.add(new EclaimingFormInvoiceViewModel(position,
                    invoice.getAmount() > 0f ? Float.valueOf(invoice.getAmount()) : null,
                    invoice.getCurrencyLabel() != null ? invoice.getCurrencyLabel() : invoice.getCurrencyCode(),
                    invoice.getCurrencyCode() != null ? invoice.getCurrencyCode() : "",
                    eclaimingManager.getCountryLabel(invoice.getCountryCode()),
                    beneficiaryNames,
                    invoice.getComment(),
                    new ArrayList<>(attachmentManager.getAttachmentList(position))));
        }
        // Without a threshold, the view gets "" and 0f instead of the formatted text and the
        // amount.
        EclaimingThreshold threshold = eclaimingManager.getEclaimingSettings().getThreshold();
        String thresholdText = threshold != null ? CurrencyFormatKt.formatCurrency(threshold.getAmount(), threshold.getCodeDeviseSeuil()) : "";
        float thresholdAmount = threshold != null ? threshold.getAmount() : 0f;
        // Stored before setData, so onNameChanged compares against exactly what the view now
        // shows.
        validateButtonEnabled = isValidateButtonEnabled();
        getView().setData(new EclaimingFormViewModel(eclaimingManager.getCurrentDemandName(), invoiceViewModels, thresholdText,
                        thresholdAmount, eclaimingManager.areTermsChecked(), showTerms()),
                showCountry, validateButtonEnabled);
    }

    @Override
    public void onNameChanged(String name) {
        eclaimingManager.setCurrentDemandName(name);
        // The form is drawn again only when the validate button changes, not on every letter
        if (isValidateButtonEnabled() != validateButtonEnabled) {
            // Example: with the terms accepted, typing "a" into an empty name turns the button on
            // and redraws; typing "ab" afterwards leaves it on and skips render.
            render();
        }
    }

    @Override
    public void onAddInvoiceClicked() {
        // addInvoice reports whether an invoice was added; on false, nothing is redrawn.
        if (eclaimingManager.addInvoice()) {
            render();
        }
    }

    @Override
    public void onTermsChecked(boolean areTermsChecked) {
        eclaimingManager.setTermsChecked(areTermsChecked);
        render();
    }

    @Override
    public void onCommentChanged(int invoiceIndex, String comment) {
        // Text edits are stored without render, since the view already shows what was typed.
        eclaimingManager.getInvoice(invoiceIndex).setComment(comment);
    }

    @Override
    public void onAmountChanged(int invoiceIndex, String amount) {
        float value;
        try {
            // Commas are accepted as decimal separators, so "12,5" becomes 12.5; text that does
            // not parse, such as "" or "abc", becomes 0, which render shows as an empty field and
            // validation rejects.
            value = Float.parseFloat(amount.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            value = 0f;
        }
        eclaimingManager.getInvoice(invoiceIndex).setAmount(value);
    }

    @Override
    public void onCountryOfCareClick(int invoiceIndex) {
        if (canSelectCountryCurrency) {
            // The invoice index is saved in the manager first, because the navigator call carries
            // no index.
            eclaimingManager.setCurrentInvoiceIndex(invoiceIndex);
            getNavigator().showEclaimingCountrySelector();
        }
    }

    @Override
    public void onCurrencyClick(int invoiceIndex) {
        if (canSelectCountryCurrency) {
            eclaimingManager.setCurrentInvoiceIndex(invoiceIndex);
            getNavigator().showEclaimingCurrencySelector();
        }
    }

    @Override
    public void onBeneficiaryClick(int invoiceIndex) {
        // Unlike country and currency, the index travels with the navigation call, and
        // canSelectCountryCurrency does not apply here.
        getNavigator().showBeneficiarySelector(invoiceIndex);
    }

    @Override
    public void onInformationClick() {
        getView().displayBeneficiaryInformation();
    }

    @Override
    public void onAddCommentClick(int invoiceIndex) {
        // An empty comment (rather than none) opens the comment field
        eclaimingManager.getInvoice(invoiceIndex).setComment("");
        render();
    }

    @Override
    public void addAttachment(int attachmentGroupId, int requestCode) {
        getNavigator().showAttachmentList(attachmentGroupId, requestCode);
    }

    @Override
    public void onValidateClicked() {
        // The name is checked first and on its own; an empty name stops validation before any
        // invoice is looked at.
        if (eclaimingManager.getCurrentDemandName().trim().isEmpty()) {
            getView().displayError(R.string.eclaiming_form_name_error);
            return;
        }
        boolean fieldMissing = false;
        boolean attachmentMissing = false;
        List<EclaimingInvoice> invoices = eclaimingManager.getInvoices();
        for (int i = 0; i < invoices.size(); i++) {
            EclaimingInvoice invoice = invoices.get(i);
            // The flags are ORed over every invoice, so one faulty invoice is enough; with two
            // invoices, the first lacking attachments and the second lacking beneficiaries, the
            // combined error is shown.
            fieldMissing |= invoice.getAmount() <= 0f || isBlank(invoice.getCurrencyCode())
                    || invoice.getBeneficiaries() == null || invoice.getBeneficiaries().isEmpty()
                    || (showCountry && isBlank(invoice.getCountryCode()));
            attachmentMissing |= attachmentManager.getAttachmentList(i + 1).isEmpty();
        }
        if (fieldMissing && attachmentMissing) {
            getView().displayInvoiceFieldAndAttachmentError();
        } else if (fieldMissing) {
            getView().displayInvoiceFieldError();
        } else if (attachmentMissing) {
            getView().displayInvoiceAttachmentError();
        } else if (!showTerms()) {
            getNavigator().showEclaimingQuestionStep();
        } else if (eclaimingManager.areTermsChecked()) {
            // A new sender is built for each send; only the invoices' own attachments go out, with
            // no extra attachments and no answers, because no question step ran.
            addToAutoDisposeList(new EclaimingSender(eclaimingManager, attachmentManager, getNavigator())
                    .send(getView(), Collections.<Attachment>emptyList(), Collections.<EclaimingAnswer>emptyList()));
        }
    }

    private static boolean isBlank(String text) {
        // Null counts as blank, and so does text made only of whitespace.
        return text == null || text.trim().isEmpty();
    }
}
