/*
 * Loads one pending e-claim and turns it into a single screen view model, drawn only once both the
 * e-claim and the originals threshold are available. resume starts the e-claim fetch and, when the
 * manager is not yet initialized, an initialization; each result stores its part and calls render,
 * which returns early until both are in. The file, edit and delete actions each run one manager
 * call on the IO scheduler and report back on the main thread.
 */
package com.selvivan.henner.core.ui.eclaiming.details.pending;

import com.selvivan.android.mvp.MvpPresenter;
import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.analytics.ReimbursementTagManager;
import com.selvivan.henner.core.models.ErrorState;
import com.selvivan.henner.core.models.Success;
import com.selvivan.henner.core.models.ViewState;
import com.selvivan.henner.core.models.eclaiming.EclaimingBill;
import com.selvivan.henner.core.models.eclaiming.EclaimingThreshold;
import com.selvivan.henner.core.models.eclaiming.RefundDemand;
import com.selvivan.henner.core.models.eclaiming.ReimbursementRecapitulativeDocument;
import com.selvivan.henner.core.models.eclaiming.response.EclaimingInitializationResponse;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.refundmanager.EclaimingManager;
import com.selvivan.henner.core.ui.eclaiming.common.model.EclaimingInvoiceViewModel;
import com.selvivan.henner.core.ui.eclaiming.details.common.model.BeneficiaryItem;
import com.selvivan.henner.core.ui.eclaiming.details.pending.model.PendingEclaimingViewModel;
import com.selvivan.henner.core.ui.format.CurrencyFormatKt;
import com.selvivan.henner.core.ui.helpers.BeneficiaryNameKt;
import com.selvivan.henner.core.ui.helpers.DateFormatter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of a pending e-claim's details: loads it on every resume, lists its invoices on
 * demand, opens its file, and edits (back to the form) or deletes it.
 */
public final class PendingEclaimingPresenter extends MvpPresenter<Navigator, PendingEclaimingContract.View>
        implements PendingEclaimingContract.Presenter {

    /**
     * Prefix of every loading key; each request appends its own suffix, so the view can tell the
     * e-claim load, the threshold, the file, the edit and the delete apart.
     */
    private final String loadingTag = getClass().getSimpleName();
    private final EclaimingManager eclaimingManager;
    private final ReimbursementTagManager reimbursementTagManager;
    private final DateFormatter dateFormatter;
    private final int eclaimingId;
    private final boolean showCountry;
    private RefundDemand refundDemand;
    /**
     * Only ever set to true, by onInvoiceClick, and kept on the instance, so once opened the
     * invoice list stays open across later loads and resumes.
     */
    private boolean invoiceDisplayed;
    private boolean waitingForThreshold;

    public PendingEclaimingPresenter(PendingEclaimingContract.View view, Navigator navigator, EclaimingManager eclaimingManager,
                                     ReimbursementTagManager reimbursementTagManager, DateFormatter dateFormatter, int eclaimingId,
                                     boolean showCountry) {
        super(view, navigator);
        this.eclaimingManager = eclaimingManager;
        this.reimbursementTagManager = reimbursementTagManager;
        this.dateFormatter = dateFormatter;
        this.eclaimingId = eclaimingId;
        this.showCountry = showCountry;
    }

    @Override
    public void resume() {
        super.resume();
        // Sent before any load result, because the view applies it only at the next
        // setPendingEclaiming.
        getView().showCountryOnBills(showCountry);
        // Every resume starts a fresh fetch of the e-claim, so returning to the screen shows its
        // current state; the subscription goes into addToAutoDisposeList, whose lifetime the base
        // presenter manages.
        addToAutoDisposeList(onMainThread(eclaimingManager.getEclaiming(eclaimingId))
                .subscribe(new Consumer<ViewState<RefundDemand>>() {
                    @Override
                    public void accept(ViewState<RefundDemand> state) {
                        // Every state updates this request's loading key with its own isLoading
                        // flag, success and error included.
                        getView().setLoadingState(loadingTag + " getEclaiming", state.isLoading());
                        if (state instanceof Success) {
                            refundDemand = state.getData();
                            render();
                        } else if (state instanceof ErrorState) {
                            getView().displayError(((ErrorState) state).getError().getMessage());
                        }
                    }
                }));
        // The threshold of the originals to post comes with an e-claim initialization: the
        // e-claim shows once it is known (the list does not redraw a row that only changed)
        waitingForThreshold = !eclaimingManager.isInitialized();
        if (waitingForThreshold) {
            addToAutoDisposeList(onMainThread(eclaimingManager.initializeEclaiming(0))
                    .subscribe(new Consumer<ViewState<EclaimingInitializationResponse>>() {
                        @Override
                        public void accept(ViewState<EclaimingInitializationResponse> state) {
                            getView().setLoadingState(loadingTag + " threshold", state.isLoading());
                            // Any state that is no longer loading ends the wait, success or error,
                            // so a failed initialization never keeps the e-claim hidden;
                            // thresholdText then checks isInitialized itself before writing a
                            // threshold.
                            if (!state.isLoading()) {
                                waitingForThreshold = false;
                                render();
                            }
                        }
                    }));
        }
    }

    /**
     * Runs the call's work on the IO scheduler and delivers its states on the Android main thread,
     * so every callback here can touch the view directly.
     */
    private static <T> Observable<T> onMainThread(Observable<T> call) {
        return call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private void render() {
        // Both inputs must be ready. If the e-claim arrives first, this returns and the threshold
        // callback draws later; if the threshold ends first, the e-claim callback draws.
        if (refundDemand == null || waitingForThreshold) {
            return;
        }
        List<EclaimingInvoiceViewModel> invoices = new ArrayList<>();
        int exceedingCount = 0;
        // A null bill list is treated as empty, giving no invoices and a count of zero.
        List<EclaimingBill> bills = refundDemand.getFactures() != null ? refundDemand.getFactures() : new ArrayList<EclaimingBill>();
        for (EclaimingBill bill : bills) {
            List<BeneficiaryItem> beneficiaries = new ArrayList<>();
            if (bill.getBeneficiaries() != null) {
                for (Beneficiary beneficiary : bill.getBeneficiaries()) {
                    beneficiaries.add(new BeneficiaryItem(BeneficiaryNameKt.formatBeneficiaryName(beneficiary.getPrenom(), beneficiary.getNom()),
                            beneficiary.getIdentifiant()));
                }
            }
            // A null comment becomes an empty string, the amount is formatted with the bill's own
            // currency, and the bill number is turned into text.
            invoices.add(new EclaimingInvoiceViewModel(beneficiaries, bill.getCountryLabel(), bill.getComment() != null ? bill.getComment() : "",
                    CurrencyFormatKt.formatCurrency(bill.getAmount(), bill.getCurrencyCode()), String.valueOf(bill.getNumber())));
            // Counts the bills whose originals must be posted; for example, three bills of which
            // two require originals give exceedingCount 2.
            if (bill.isOriginalInvoiceRequired()) {
                exceedingCount++;
            }
        }
        // The whole screen is rebuilt and sent each time, so every redraw, whether from a load,
        // the threshold or an invoice click, carries the latest invoiceDisplayed and threshold
        // text.
        getView().setPendingEclaiming(new PendingEclaimingViewModel(refundDemand.getNomDemande(), String.valueOf(refundDemand.getIdentifiant()),
                dateFormatter.format(refundDemand.getDateCreation()), exceedingCount, thresholdText(), invoices, invoiceDisplayed,
                eclaimingManager.getManagementUnitAddress(), refundDemand.isEstEditable(), refundDemand.isEstSupprimable()));
    }

    /**
     * @return the amount above which originals are posted, when an e-claim initialization gave it
     */
    private String thresholdText() {
        // Settings are read only once the manager reports it is initialized; otherwise, and when
        // the settings hold no threshold, the text is empty.
        if (!eclaimingManager.isInitialized()) {
            return "";
        }
        EclaimingThreshold threshold = eclaimingManager.getEclaimingSettings().getThreshold();
        return threshold != null ? CurrencyFormatKt.formatCurrency(threshold.getAmount(), threshold.getCodeDeviseSeuil()) : "";
    }

    @Override
    public void onInvoiceClick() {
        // Sets the flag and redraws at once; if the e-claim has not loaded yet, render returns and
        // the flag shows at the first draw.
        invoiceDisplayed = true;
        render();
    }

    @Override
    public void onDisplayFileClick() {
        // Tracked before the request, so the tap is counted even if the file then fails to load.
        reimbursementTagManager.trackDisplayFileClick();
        addToAutoDisposeList(onMainThread(eclaimingManager.getEclaimingFile(eclaimingId))
                .subscribe(new Consumer<ViewState<ReimbursementRecapitulativeDocument>>() {
                    @Override
                    public void accept(ViewState<ReimbursementRecapitulativeDocument> state) {
                        getView().setLoadingState(loadingTag + " getEclaimingFile", state.isLoading());
                        if (state instanceof Success) {
                            getView().showPdfFile(state.getData().getFluxBase64());
                        } else if (state instanceof ErrorState) {
                            getView().displayError(((ErrorState) state).getError().getMessage());
                        }
                    }
                }));
    }

    @Override
    public void onEclaimingEditClick() {
        // The e-claim is initialized with its own id before the form opens, and the form opens
        // only on success; on error the user stays on the details.
        addToAutoDisposeList(onMainThread(eclaimingManager.initializeEclaiming(eclaimingId))
                .subscribe(new Consumer<ViewState<EclaimingInitializationResponse>>() {
                    @Override
                    public void accept(ViewState<EclaimingInitializationResponse> state) {
                        getView().setLoadingState(loadingTag + " initializeEclaiming", state.isLoading());
                        if (state instanceof Success) {
                            getNavigator().goToEclaimingForm();
                        } else if (state instanceof ErrorState) {
                            getView().displayError(((ErrorState) state).getError().getMessage());
                        }
                    }
                }));
    }

    @Override
    public void onEclaimingDeleteClick() {
        addToAutoDisposeList(onMainThread(eclaimingManager.deleteEclaiming(eclaimingId))
                .subscribe(new Consumer<ViewState<String>>() {
                    @Override
                    public void accept(ViewState<String> state) {
                        getView().setLoadingState(loadingTag + " deleteEclaiming", state.isLoading());
                        if (state instanceof Success) {
                            // A success may carry a message from the deletion; it is shown only
                            // when present, and the screen goes back either way.
                            if (((Success) state).getMessage() != null) {
                                getView().displayInformativeMessage(((Success) state).getMessage());
                            }
                            getNavigator().goBack();
                        } else if (state instanceof ErrorState) {
                            getView().displayError(((ErrorState) state).getError().getMessage());
                        }
                    }
                }));
    }
}
