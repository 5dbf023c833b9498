/*
 * Turns the refund and e-claim reads into the rows of the refunds tab and routes each tap to the
 * navigator. Each resume subscribes to both reads through combineLatest; showStates publishes rows
 * only once the refunds succeeded and the e-claims stopped loading, and buildReimbursements then
 * filters, sorts and groups. The last refund list read is kept in a field so
 * onDispatchedCaresClick can put it into the session. Clicks are routed on flags the toViewModel
 * methods set, so those mappings and the click handlers must change together.
 */
package com.selvivan.henner.core.ui.refund.list;

import android.util.Log;

import com.selvivan.android.mvp.MvpPresenter;
import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.analytics.ReimbursementTagManager;
import com.selvivan.henner.core.models.ErrorState;
import com.selvivan.henner.core.models.Success;
import com.selvivan.henner.core.models.ViewState;
import com.selvivan.henner.core.models.eclaiming.Eclaiming;
import com.selvivan.henner.core.models.refund.DispatchedCares;
import com.selvivan.henner.core.models.refund.Refund;
import com.selvivan.henner.core.refundmanager.EclaimingBeneficiaryManager;
import com.selvivan.henner.core.refundmanager.EclaimingManager;
import com.selvivan.henner.core.refundmanager.RefundHelper;
import com.selvivan.henner.core.refundmanager.RefundManager;
import com.selvivan.henner.core.ui.eclaiming.EclaimingCreator;
import com.selvivan.henner.core.ui.helpers.DateFormatter;
import com.selvivan.henner.core.ui.refund.list.status.EclaimingViewModel;
import com.selvivan.henner.core.ui.refund.list.status.PendingClaimViewModel;
import com.selvivan.henner.core.ui.refund.list.status.RefundViewModel;
import com.selvivan.henner.core.ui.refund.list.status.ReimbursementViewModel;
import com.selvivan.henner.core.ui.reimbursementfilter.ReimbursementFilterManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Presenter of the refunds tab. On every resume it reads the refunds and the e-claims and lists,
 * in this order: the e-claims not yet processed (newest first), the refunds that wait for documents,
 * then the other refunds month by month (newest first), each month headed by what the insurer
 * refunded in it. The refunds are those the refund filter keeps; the e-claims are never filtered.
 */
public final class RefundListPresenter extends MvpPresenter<Navigator, RefundListContract.RefundListView>
        implements RefundListContract.Presenter {

    /**
     * Also the prefix of the two loading-state keys, which keeps the list load and the dispatched
     * cares load apart.
     */
    private static final String TAG = "henner.refund";
    /**
     * Status of an e-claim that became refunds; such e-claims leave the list.
     */
    private static final String PROCESSED_STATUS = "TR";
    /**
     * Status of an e-claim not yet sent.
     */
    private static final String DRAFT_STATUS = "BR";

    private final RefundManager refundManager;
    private final EclaimingManager eclaimingManager;
    private final EclaimingBeneficiaryManager eclaimingBeneficiaryManager;
    private final ReimbursementFilterManager reimbursementFilterManager;
    private final ReimbursementTagManager reimbursementTagManager;
    private final EclaimingCreator eclaimingCreator;
    private final DateFormatter dateFormatter;
    private final boolean showNewBadge;
    private final boolean hideFilterBadge;
    private final RefundHelper refundHelper = new RefundHelper();
    /**
     * The refunds as last read, unfiltered; the dispatched cares screens read them from the session.
     */
    private List<Refund> refunds = Collections.emptyList();

    public RefundListPresenter(RefundListContract.RefundListView view, Navigator navigator, RefundManager refundManager,
                               EclaimingManager eclaimingManager, EclaimingBeneficiaryManager eclaimingBeneficiaryManager,
                               ReimbursementFilterManager reimbursementFilterManager,
                               ReimbursementTagManager reimbursementTagManager, EclaimingCreator eclaimingCreator,
                               DateFormatter dateFormatter, boolean showNewBadge, boolean hideFilterBadge) {
        super(view, navigator);
        this.refundManager = refundManager;
        this.eclaimingManager = eclaimingManager;
        this.eclaimingBeneficiaryManager = eclaimingBeneficiaryManager;
        this.reimbursementFilterManager = reimbursementFilterManager;
        this.reimbursementTagManager = reimbursementTagManager;
        this.eclaimingCreator = eclaimingCreator;
        this.dateFormatter = dateFormatter;
        this.showNewBadge = showNewBadge;
        this.hideFilterBadge = hideFilterBadge;
    }

    @Override
    public void resume() {
        super.resume();
        reimbursementTagManager.trackRefundList();
        // Read again on every resume, so a filter changed while the tab was away shows on return;
        // hideFilterBadge hides the badge even when a filter is active.
        getView().setFilterBadgeVisible(!hideFilterBadge && reimbursementFilterManager.isFilterActive());
        // combineLatest emits nothing until both reads have emitted once, then again on each new
        // state from either, paired with the other's latest. A new subscription is made on every
        // resume and handed to addToAutoDisposeList; an error in the stream is only logged, the
        // view is not told, and the stream ends there.
        addToAutoDisposeList(Observable.combineLatest(refundManager.getRefundList(), eclaimingManager.getEclaimingList(), States::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showStates, throwable -> Log.e(TAG, "refund list", throwable)));
    }

    private void showStates(States states) {
        getView().setLoadingState(TAG + " getRefundList", states.refunds.isLoading() || states.eclaimings.isLoading());
        // A refund error shows its message and leaves the rows as they were, whatever the e-claim
        // state.
        if (states.refunds instanceof ErrorState) {
            getView().displayError(((ErrorState) states.refunds).getError().getMessage());
        } else if (states.refunds instanceof Success && !states.eclaimings.isLoading()) {
            // Refunds that succeed while the e-claims still load are held back; the next combined
            // state, once the e-claims settle, publishes both together.
            refunds = states.refunds.getData();
            // Without its e-claims the list still shows the refunds
            List<Eclaiming> eclaimings = Collections.emptyList();
            if (states.eclaimings instanceof Success) {
                eclaimings = states.eclaimings.getData();
            } else if (states.eclaimings instanceof ErrorState) {
                // Any e-claim state other than success leaves the e-claim rows out; only an
                // ErrorState also shows a message.
                getView().displayError(((ErrorState) states.eclaimings).getError().getMessage());
            }
            getView().setReimbursements(buildReimbursements(refunds, eclaimings), showNewBadge);
        }
    }

    /**
     * @return the rows of the list, in the order described on the class
     */
    public List<ReimbursementViewModel> buildReimbursements(List<Refund> refundList, List<Eclaiming> eclaimingList) {
        List<ReimbursementViewModel> rows = new ArrayList<>();
        // Copied so sorting never touches the caller's list; a null list counts as empty.
        List<Eclaiming> eclaimings = new ArrayList<>(eclaimingList != null ? eclaimingList : Collections.<Eclaiming>emptyList());
        Collections.sort(eclaimings, new Comparator<Eclaiming>() {
            @Override
            public int compare(Eclaiming first, Eclaiming second) {
                // An e-claim without a creation date sorts after every dated one: first null and
                // second dated gives 1, first dated and second null gives -1, both null gives 0.
                if (first.getCreationDate() == null || second.getCreationDate() == null) {
                    return first.getCreationDate() == null ? (second.getCreationDate() == null ? 0 : 1) : -1;
                }
                // The arguments are swapped to sort newest first.
                return second.getCreationDate().compareTo(first.getCreationDate());
            }
        });
        for (Eclaiming eclaiming : eclaimings) {
            // Compared with equals on the constant, so an e-claim with a null status stays listed;
            // dropping happens after sorting, so the rest keep their order.
            if (!PROCESSED_STATUS.equals(eclaiming.getStatusCode())) {
                rows.add(toViewModel(eclaiming));
            }
        }

        // Only refunds go through the filter; it runs before sorting, and the one sorted copy
        // feeds both the pending pass and the month pass.
        List<Refund> kept = sortByDate(reimbursementFilterManager.filter(refundList != null ? refundList : Collections.<Refund>emptyList()));
        for (Refund refund : kept) {
            // Pending refunds come right after the e-claims, newest first, and are left out of the
            // month groups below.
            if (refundHelper.isPending(refund)) {
                rows.add(toViewModel(refund));
            }
        }
        // One group a month, newest first; a refund without date goes last
        Map<LocalDate, List<Refund>> months = new TreeMap<>(Collections.<LocalDate>reverseOrder());
        for (Refund refund : kept) {
            if (!refundHelper.isPending(refund)) {
                LocalDate date = reimbursementFilterManager.getReferenceDate(refund);
                // Any day maps to the first of its month, so a refund on the 17th and one on the
                // 3rd of the same month share a key. Undated refunds use January 1970 and share
                // that group with any refund really dated then.
                LocalDate month = date != null ? date.withDayOfMonth(1) : new LocalDate(1970, 1, 1);
                List<Refund> monthRefunds = months.get(month);
                if (monthRefunds == null) {
                    monthRefunds = new ArrayList<>();
                    months.put(month, monthRefunds);
                }
                monthRefunds.add(refund);
            }
        }
        for (Map.Entry<LocalDate, List<Refund>> month : months.entrySet()) {
            // Summed as a float; the header's currency is that of the month's first refund, and
            // every refund of the month adds its amount to this one total.
            float total = 0;
            for (Refund refund : month.getValue()) {
                total += refund.getMontantRembourseParMutuelle();
            }
            // The month header goes in before its refunds; get(0) always finds a refund because a
            // month key is only created together with its first refund.
            rows.add(new PendingClaimViewModel(month.getKey(),
                    refundHelper.formatAmount(total, month.getValue().get(0).getCodeDevise())));
            for (Refund refund : month.getValue()) {
                rows.add(toViewModel(refund));
            }
        }
        return rows;
    }

    @Override
    public void onRefundClick(RefundViewModel refund) {
        // isAccepted carries isPending, so a refund not waiting for documents opens its details,
        // and a pending one opens the electronic or the paper document screen as isElectronicProof
        // says.
        if (!refund.isAccepted()) {
            getNavigator().showRefundDetails(refund.getRefundCountId(), refund.getRefundActLineId());
        } else if (refund.isElectronicProof()) {
            getNavigator().showRefundPendingElectronicDocument(refund.getRefundCountId(), refund.getRefundActLineId());
        } else {
            getNavigator().showRefundPendingPaperDocument(refund.getRefundCountId(), refund.getRefundActLineId());
        }
    }

    @Override
    public void onMuCommentClick(String comment) {
        getView().showMuComment(comment);
    }

    @Override
    public void onEclaimingClick(EclaimingViewModel eclaimingViewModel) {
        // The draft flag comes from toViewModel and is true only for DRAFT_STATUS, so any other
        // status, null included, opens the pending e-claim screen.
        if (eclaimingViewModel.isDraft()) {
            getNavigator().showDraftEclaimingDetails(eclaimingViewModel.getId());
        } else {
            getNavigator().showPendingEclaiming(eclaimingViewModel.getId());
        }
    }

    @Override
    public void onNewEclaimingClick() {
        // The view is passed to the creator, and the returned subscription joins the auto-dispose
        // list like the other reads.
        addToAutoDisposeList(eclaimingCreator.createEclaiming(getView()));
    }

    /**
     * The dispatched cares screens read the cares and the refunds from the session: they are put
     * there before the screen opens.
     */
    @Override
    public void onDispatchedCaresClick() {
        addToAutoDisposeList(refundManager.getDispatchedCares()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                    getView().setLoadingState(TAG + " getDispatchedCares", state.isLoading());
                    if (state instanceof Success) {
                        List<DispatchedCares> dispatchedCares = state.getData();
                        // Order matters: both session writes happen before showDispatchedCares.
                        refundManager.setDispatchedCaresListToSessionData(dispatchedCares);
                        // The refunds written are the unfiltered list of the last successful read,
                        // or an empty list if none has succeeded yet.
                        refundManager.setRefundListToSessionData(refunds);
                        getNavigator().showDispatchedCares();
                    } else if (state instanceof ErrorState) {
                        getView().displayError(((ErrorState) state).getError().getMessage());
                    }
                }, throwable -> Log.e(TAG, "dispatched cares", throwable)));
    }

    @Override
    public void onFilterClick() {
        getNavigator().showReimbursementFilter();
    }

    private EclaimingViewModel toViewModel(Eclaiming eclaiming) {
        // A null name or status becomes "" while the status label may stay null; a missing
        // creation date gives "", otherwise only its date part is formatted; missingDocument is
        // the negation of hasDocuments.
        return new EclaimingViewModel(
                eclaiming.getRequestId(),
                eclaiming.getRequestName() != null ? eclaiming.getRequestName() : "",
                eclaiming.getStatusCode() != null ? eclaiming.getStatusCode() : "",
                eclaiming.getStatusLabel(),
                eclaiming.getCreationDate() != null ? dateFormatter.format(eclaiming.getCreationDate().toLocalDate()) : "",
                !eclaiming.getHasDocuments(),
                DRAFT_STATUS.equals(eclaiming.getStatusCode()));
    }

    /**
     * A refund that waits for documents shows what was spent; any other what the insurer refunded.
     */
    private RefundViewModel toViewModel(Refund refund) {
        // Computed once and used twice: it chooses the amount shown and becomes the accepted flag
        // that onRefundClick routes on.
        boolean pending = refundHelper.isPending(refund);
        // This is the filter's reference date, so the date shown is the one that sorting and month
        // grouping use; null gives an empty date.
        LocalDate date = reimbursementFilterManager.getReferenceDate(refund);
        return new RefundViewModel(
                refund.getIdentifiantDecompte(),
                refund.getIdentifiantLigneActe(),
                refund.getCodeFamilleActes(),
                refund.getLibelleActe(),
                refund.getBeneficiaryName(),
                refundHelper.formatAmount(pending ? refund.getMontantDepense() : refund.getMontantRembourseParMutuelle(),
                        refund.getCodeDevise()),
                date != null ? dateFormatter.format(date) : "",
                refund.getCommentaireGestion(),
                pending,
                refundHelper.isPendingElectronicDocument(refund),
                refundHelper.isRejected(refund));
    }

    /**
     * @return the refunds, newest first by the date the filter goes by
     */
    private List<Refund> sortByDate(List<Refund> refundList) {
        // Copied so the filter's result is not reordered; Collections.sort is stable, so refunds
        // with equal dates keep the filter's order, and undated ones go last as in the e-claim
        // comparator.
        List<Refund> sorted = new ArrayList<>(refundList);
        Collections.sort(sorted, new Comparator<Refund>() {
            @Override
            public int compare(Refund first, Refund second) {
                LocalDate firstDate = reimbursementFilterManager.getReferenceDate(first);
                LocalDate secondDate = reimbursementFilterManager.getReferenceDate(second);
                if (firstDate == null || secondDate == null) {
                    return firstDate == null ? (secondDate == null ? 0 : 1) : -1;
                }
                return secondDate.compareTo(firstDate);
            }
        });
        return sorted;
    }

    /**
     * The latest state of both reads.
     */
    private static final class States {

        final ViewState<List<Refund>> refunds;
        final ViewState<List<Eclaiming>> eclaimings;

        States(ViewState<List<Refund>> refunds, ViewState<List<Eclaiming>> eclaimings) {
            this.refunds = refunds;
            this.eclaimings = eclaimings;
        }
    }
}
