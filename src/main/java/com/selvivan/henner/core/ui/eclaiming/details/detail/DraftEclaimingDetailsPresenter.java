/*
 * Drives the detail screen for a draft reimbursement claim. On each resume it loads the claim by
 * its id and maps it into a DraftEclaiming view model. User actions then delete the draft, open it
 * for editing, or fetch its PDF summary. Each call runs on the io scheduler, delivers its states
 * on the main thread, and is added to the auto-dispose list. Every emitted state first updates the
 * view's loading flag, and only Success or ErrorState trigger further work.
 */
package com.selvivan.henner.core.ui.eclaiming.details.detail;

import com.selvivan.android.mvp.MvpPresenter;
import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.analytics.ReimbursementTagManager;
import com.selvivan.henner.core.models.ErrorState;
import com.selvivan.henner.core.models.Success;
import com.selvivan.henner.core.models.eclaiming.EclaimingBill;
import com.selvivan.henner.core.models.eclaiming.RefundDemand;
import com.selvivan.henner.core.models.eclaiming.ReimbursementRecapitulativeDocument;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.refundmanager.EclaimingManager;
import com.selvivan.henner.core.support.RxErrors;
import com.selvivan.henner.core.ui.eclaiming.common.model.EclaimingInvoiceViewModel;
import com.selvivan.henner.core.ui.eclaiming.details.common.model.BeneficiaryItem;
import com.selvivan.henner.core.ui.eclaiming.details.detail.model.DraftEclaiming;
import com.selvivan.henner.core.ui.helpers.BeneficiaryNameKt;
import com.selvivan.henner.core.ui.helpers.DateFormatter;
import com.selvivan.henner.core.utils.CurrencyFormatter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public final class DraftEclaimingDetailsPresenter
        extends MvpPresenter<Navigator, DraftEclaimingDetailsContract.View>
        implements DraftEclaimingDetailsContract.Presenter {

    private final EclaimingManager eclaimingManager;
    private final ReimbursementTagManager reimbursementTagManager;
    private final DateFormatter dateFormatter;
    /**
     * Id of the claim shown; every manager call in this presenter is keyed by it.
     */
    private final int eclaimingId;
    /**
     * Handed to the view on every resume, which decides whether bill rows show their country.
     */
    private final boolean showCountry;

    public DraftEclaimingDetailsPresenter(DraftEclaimingDetailsContract.View view, Navigator navigator,
                                          EclaimingManager eclaimingManager,
                                          ReimbursementTagManager reimbursementTagManager,
                                          DateFormatter dateFormatter,
                                          int eclaimingId, boolean showCountry) {
        super(view, navigator);
        this.eclaimingManager = eclaimingManager;
        this.reimbursementTagManager = reimbursementTagManager;
        this.dateFormatter = dateFormatter;
        this.eclaimingId = eclaimingId;
        this.showCountry = showCountry;
    }

    /**
     * The fetch is started again on every resume, so coming back to the screen reloads the claim.
     * The loading key is the class simple name plus the call name, e.g.
     * "DraftEclaimingDetailsPresenter getEclaiming".
     */
    @Override
    public void resume() {
        super.resume();
        reimbursementTagManager.tagDraftDetailsScreen();
        getView().showCountryOnBills(showCountry);
        Disposable eclaimingDisposable = RxErrors.dropBreadcrumb(eclaimingManager.getEclaiming(eclaimingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()))
                .subscribe(state -> {
                    getView().setLoadingState(getClass().getSimpleName() + " getEclaiming", state.isLoading());
                    // The cast expects getEclaiming to emit a RefundDemand as its Success data.
                    if (state instanceof Success) {
                        getView().setDraftEclaiming(
                                mapPendingEclaimingFromRefund((RefundDemand) ((Success) state).getData()));
                    } else if (state instanceof ErrorState) {
                        getView().displayError(((ErrorState) state).getError().getMessage());
                    }
                });
        addToAutoDisposeList(eclaimingDisposable);
    }

    /**
     * The tag receives false here and true in editDraft, so the two draft actions are told apart.
     */
    @Override
    public void deleteDraft() {
        reimbursementTagManager.tagDraftAction(false);
        Disposable deleteEclaimingDisposable = RxErrors.dropBreadcrumb(eclaimingManager.deleteEclaiming(eclaimingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()))
                .subscribe(state -> {
                    getView().setLoadingState(getClass().getSimpleName() + " deleteEclaiming", state.isLoading());
                    if (state instanceof Success) {
                        // An informative message is shown only when the Success carries one; the
                        // screen goes back in both cases.
                        if (((Success) state).getMessage() != null) {
                            getView().displayInformativeMessage(((Success) state).getMessage());
                        }
                        getNavigator().goBack();
                    } else if (state instanceof ErrorState) {
                        getView().displayError(((ErrorState) state).getError().getMessage());
                    }
                });
        addToAutoDisposeList(deleteEclaimingDisposable);
    }

    /**
     * The form is opened only after initializeEclaiming succeeds. A failure is tagged separately
     * before its message is shown.
     */
    @Override
    public void editDraft() {
        reimbursementTagManager.tagDraftAction(true);
        Disposable initializeEclaimingDisposable = RxErrors.dropBreadcrumb(eclaimingManager.initializeEclaiming(eclaimingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()))
                .subscribe(state -> {
                    getView().setLoadingState(getClass().getSimpleName() + " initializeEclaiming", state.isLoading());
                    if (state instanceof Success) {
                        getNavigator().goToEclaimingForm();
                    } else if (state instanceof ErrorState) {
                        reimbursementTagManager.tagEditDraftError();
                        getView().displayError(((ErrorState) state).getError().getMessage());
                    }
                }, RxErrors::logAndRethrow);
        addToAutoDisposeList(initializeEclaimingDisposable);
    }

    /**
     * The Success data must be a ReimbursementRecapitulativeDocument. Its Base64 content goes to
     * the view unchanged for display as a PDF.
     */
    @Override
    public void retrieveEclaimingFile() {
        Disposable eclaimingFileDisposable = RxErrors.dropBreadcrumb(eclaimingManager.getEclaimingFile(eclaimingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()))
                .subscribe(state -> {
                    getView().setLoadingState(getClass().getSimpleName() + " getEclaimingFile", state.isLoading());
                    if (state instanceof Success) {
                        getView().showPdfFile(
                                ((ReimbursementRecapitulativeDocument) ((Success) state).getData()).getFluxBase64());
                    } else if (state instanceof ErrorState) {
                        getView().displayError(((ErrorState) state).getError().getMessage());
                    }
                });
        addToAutoDisposeList(eclaimingFileDisposable);
    }

    /**
     * Delegates to the injected DateFormatter; the mapper below uses it for the creation date.
     */
    public final String format(LocalDate date) {
        return dateFormatter.format(date);
    }

    private String formatCurrency(float amount, String currencyCode) {
        return CurrencyFormatter.formatCurrency(amount, currencyCode);
    }

    /**
     * Builds one EclaimingInvoiceViewModel per bill, keeping the demand's bill order. Each bill's
     * beneficiaries become BeneficiaryItem entries. For example, a demand with identifier 42 and
     * two bills yields identifier "42" and two invoices.
     */
    private DraftEclaiming mapPendingEclaimingFromRefund(RefundDemand refundDemand) {
        String name = refundDemand.getNomDemande();
        String identifier = String.valueOf(refundDemand.getIdentifiant());
        String status = refundDemand.getLibelleStatut();
        List<EclaimingBill> factures = refundDemand.getFactures();
        // The list is presized to the bill count, since exactly one invoice is added per bill.
        List<EclaimingInvoiceViewModel> invoices = new ArrayList<>(factures.size());
        for (EclaimingBill bill : factures) {
            String country = bill.getCountryLabel();
            // A null comment becomes an empty category string, so the view model gets "" rather
            // than null.
            String category = bill.getComment() != null ? bill.getComment() : "";
            String id = String.valueOf(bill.getNumber());
            List<Beneficiary> beneficiaires = bill.getBeneficiaries();
            List<BeneficiaryItem> beneficiaries = new ArrayList<>(beneficiaires.size());
            for (Beneficiary beneficiary : beneficiaires) {
                // The display name is built from first name then last name, and the beneficiary's
                // own identifier is kept alongside it.
                beneficiaries.add(new BeneficiaryItem(
                        BeneficiaryNameKt.formatBeneficiaryName(beneficiary.getPrenom(), beneficiary.getNom()),
                        beneficiary.getIdentifiant()));
            }
            // The total is formatted with the bill's own currency code, so bills in different
            // currencies each keep their currency.
            String totalFormat = formatCurrency(bill.getAmount(), bill.getCurrencyCode());
            invoices.add(new EclaimingInvoiceViewModel(beneficiaries, country, category, totalFormat, id));
        }
        // The editable and deletable flags are copied unchanged from the demand into the view
        // model.
        String creationDate = format(refundDemand.getDateCreation());
        return new DraftEclaiming(name, identifier, creationDate, status, invoices,
                refundDemand.isEstEditable(), refundDemand.isEstSupprimable());
    }
}
