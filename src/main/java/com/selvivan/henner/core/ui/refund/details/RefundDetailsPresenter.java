/*
 * Presents one refund, found by its count id and act line id. On every resume it logs a tracking
 * event and subscribes to the refund. Each state it receives toggles the view's loading indicator,
 * and it then either maps the refund into a view model or shows the error's message. The statement
 * and the e-claim confirmation are fetched only on demand through one shared path that hands the
 * Base64 PDF to the view. Every subscription does its work on the IO scheduler, delivers on the
 * main thread and is added to the auto-dispose list.
 */
package com.selvivan.henner.core.ui.refund.details;

import android.util.Log;

import com.selvivan.android.mvp.MvpPresenter;
import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.analytics.ReimbursementTagManager;
import com.selvivan.henner.core.models.ErrorState;
import com.selvivan.henner.core.models.Success;
import com.selvivan.henner.core.models.ViewState;
import com.selvivan.henner.core.models.eclaiming.ReimbursementRecapitulativeDocument;
import com.selvivan.henner.core.models.refund.Refund;
import com.selvivan.henner.core.refundmanager.EclaimingManager;
import com.selvivan.henner.core.refundmanager.RefundHelper;
import com.selvivan.henner.core.refundmanager.RefundManager;
import com.selvivan.henner.core.ui.helpers.DateFormatter;
import com.selvivan.henner.core.ui.refund.details.model.RefundDetailsViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.joda.time.LocalDate;

/**
 * Presenter of the details of one refund, found by its count and act line ids: shows its amounts
 * on every resume, and fetches its statement or its e-claim confirmation on demand.
 */
public final class RefundDetailsPresenter extends MvpPresenter<Navigator, RefundDetailsContract.View>
        implements RefundDetailsContract.Presenter {

    /**
     * Prefix of the loading keys, so that each fetch has its own key, e.g. "henner.refund getPdf",
     * and of the log tag.
     */
    private static final String TAG = "henner.refund";

    private final RefundManager refundManager;
    private final EclaimingManager eclaimingManager;
    private final ReimbursementTagManager reimbursementTagManager;
    private final DateFormatter dateFormatter;
    /**
     * Never read here; only passed on to the view with each view model.
     */
    private final boolean showDetailedSpentAmount;
    private final int refundCountId;
    private final int refundActLineId;
    private final RefundHelper refundHelper = new RefundHelper();

    public RefundDetailsPresenter(RefundDetailsContract.View view, Navigator navigator, RefundManager refundManager,
                                  EclaimingManager eclaimingManager, ReimbursementTagManager reimbursementTagManager,
                                  DateFormatter dateFormatter, boolean showDetailedSpentAmount,
                                  int refundCountId, int refundActLineId) {
        super(view, navigator);
        this.refundManager = refundManager;
        this.eclaimingManager = eclaimingManager;
        this.reimbursementTagManager = reimbursementTagManager;
        this.dateFormatter = dateFormatter;
        this.showDetailedSpentAmount = showDetailedSpentAmount;
        this.refundCountId = refundCountId;
        this.refundActLineId = refundActLineId;
    }

    @Override
    public void resume() {
        // The base resume runs first, before any new subscription is added to the auto-dispose
        // list.
        super.resume();
        // Logged on every resume, not only on the first display.
        reimbursementTagManager.trackRefundDetails();
        // The refund is fetched again on each resume, so the screen shows fresh data when the
        // member comes back to it.
        addToAutoDisposeList(refundManager.getRefund(refundCountId, refundActLineId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                    // Every state, loading or final, sets the indicator, so the last state
                    // switches it off.
                    getView().setLoadingState(TAG + " getRefund", state.isLoading());
                    if (state instanceof Success) {
                        // Only a Success carries data to map; any other state that is not an error
                        // only updates the loading indicator.
                        getView().setViewModel(toViewModel(state.getData()), showDetailedSpentAmount);
                    } else if (state instanceof ErrorState) {
                        // The view shows the message of the error carried by the state.
                        getView().displayError(((ErrorState) state).getError().getMessage());
                    }
                }, RefundDetailsPresenter::logError));
    }

    @Override
    public void displayRefund(int statementId) {
        // The suffix makes the loading key different from those of the other fetches.
        showDocument(refundManager.getPdf(statementId), " getPdf");
    }

    @Override
    public void displayEclaimingConfirmation(int refundDemandId) {
        // Uses the same display path as the statement, since both answers have the same document
        // type.
        showDocument(eclaimingManager.getEclaimingRecapitulativeDocument(refundDemandId), " getEclaimingRecapitulativeDocument");
    }

    /**
     * Hands the fetched document to the view, still Base64-encoded.
     */
    private void showDocument(Observable<ViewState<ReimbursementRecapitulativeDocument>> document, String call) {
        // Shared by both document fetches: each call adds a new subscription, so two taps start
        // two fetches.
        addToAutoDisposeList(document
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                    // TAG + call gives keys such as "henner.refund getPdf", so the indicators of
                    // two fetches in flight do not clear each other.
                    getView().setLoadingState(TAG + call, state.isLoading());
                    if (state instanceof Success) {
                        // The Base64 text is handed over as it arrives; the view decodes it.
                        getView().showPdfFile(state.getData().getFluxBase64());
                    } else if (state instanceof ErrorState) {
                        getView().displayError(((ErrorState) state).getError().getMessage());
                    }
                }, RefundDetailsPresenter::logError));
    }

    private RefundDetailsViewModel toViewModel(Refund refund) {
        // The refund's currency is used for every amount except the spent amount in the currency
        // of payment, which has its own code.
        String currency = refund.getCodeDevise();
        // Dates and the social security number fall back to ""; the management comment and the ids
        // are passed on as they are.
        return new RefundDetailsViewModel(
                refund.getLibelleActe(),
                format(refund.getDateDebutSoins()),
                refundHelper.isRejected(refund),
                refund.getBeneficiaryName(),
                refund.getBeneficiary() != null && refund.getBeneficiary().getNni() != null ? refund.getBeneficiary().getNni() : "",
                refundHelper.formatAmount(refund.getMontantDepense(), currency),
                refundHelper.formatAmount(refund.getMontantDepenseEnDeviseDepense(), refund.getCodeDeviseDepense()),
                refundHelper.formatAmount(refund.getMontantRembourseParMutuelle(), currency),
                format(refund.getDateReglementEmission()),
                refund.getCommentaireGestion(),
                refundHelper.formatAmount(refund.getMontantRembourseParSecuriteSociale(), currency),
                refundHelper.formatAmount(refund.getMontantRembourseParAutresMutuelles(), currency),
                refundHelper.formatAmount(refund.getResteACharge(), currency),
                refund.getIdentifiantReleve(),
                refund.getIdentifiantDemandeRemboursement());
    }

    /**
     * A null date becomes "" instead of reaching the formatter.
     */
    private String format(LocalDate date) {
        return date != null ? dateFormatter.format(date) : "";
    }

    /**
     * Only errors thrown by the streams themselves are logged here; error states are shown to the
     * member by the subscribers above.
     */
    private static void logError(Throwable throwable) {
        Log.e(TAG, "refund details", throwable);
    }

    /**
     * What the presenter factory receives from the fragment: the ids of the refund to show.
     */
    public static final class RefundDetailsParams {

        /**
         * Together with the act line id below, it identifies the refund, and the presenter passes
         * both to RefundManager.getRefund.
         */
        private final int refundCountId;
        private final int refundActLineId;

        public RefundDetailsParams(int refundCountId, int refundActLineId) {
            this.refundCountId = refundCountId;
            this.refundActLineId = refundActLineId;
        }

        /**
         * Returns the count id, and component2 the act line id, in the order of the constructor's
         * parameters.
         */
        public int component1() {
            return refundCountId;
        }

        public int component2() {
            return refundActLineId;
        }
    }
}
