/*
 * Presenter of the home tab. Each resume sends the screen tags, sets the NEW badge, and subscribes
 * to a combined stream of the refund and e-claim reads. Each combined state goes through
 * showStates, which toggles loading, shows a refund error or maps the last refund and the pending
 * count into the view model. The three tap handlers send a click tag and then start an e-claim,
 * open a refund or open the pending claims through the Navigator.
 */
package com.selvivan.henner.core.ui.dashboard;

import android.util.Log;

import com.selvivan.android.mvp.MvpPresenter;
import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.analytics.DashboardTagManager;
import com.selvivan.henner.core.models.ErrorState;
import com.selvivan.henner.core.models.Success;
import com.selvivan.henner.core.models.ViewState;
import com.selvivan.henner.core.models.eclaiming.Eclaiming;
import com.selvivan.henner.core.models.refund.Refund;
import com.selvivan.henner.core.push.InAppTagController;
import com.selvivan.henner.core.refundmanager.RefundManager;
import com.selvivan.henner.core.ui.eclaiming.EclaimingCreator;
import com.selvivan.henner.core.ui.manager.DashboardManager;
import com.selvivan.henner.core.ui.modelmapper.dashboard.DashboardViewModelMapper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

/**
 * Presenter of the home tab. On every resume it reads the refunds and the e-claims, and shows how
 * many claims wait and the refund paid last; it starts a new e-claim, opens the last refund or the
 * pending claims. The NEW badge shows, where the app offers it, until the member first opens the
 * new e-claim entry.
 */
public final class DashboardPresenter extends MvpPresenter<Navigator, DashboardContract.DashboardView>
        implements DashboardContract.Presenter {

    /**
     * Used both as the log tag and as the key for the loading state.
     */
    private static final String TAG = "henner.dashboard";
    /**
     * The view name sent to the in-app tag on each resume.
     */
    private static final String IN_APP_VIEW = "Dashboard";

    private final RefundManager refundManager;
    private final DashboardManager dashboardManager;
    private final DashboardViewModelMapper dashboardViewModelMapper;
    private final EclaimingCreator eclaimingCreator;
    private final DashboardTagManager dashboardTagManager;
    private final InAppTagController inAppTagController;
    /**
     * Configuration switch; the badge shows only when this is true and the manager also reports
     * the badge as visible.
     */
    private final boolean showNewBadge;
    /**
     * MyHenner lets the member choose between an e-claim and a claim by mail first.
     */
    private final boolean isMyHenner;

    public DashboardPresenter(DashboardContract.DashboardView view, Navigator navigator, RefundManager refundManager,
                              DashboardManager dashboardManager, DashboardViewModelMapper dashboardViewModelMapper,
                              EclaimingCreator eclaimingCreator, DashboardTagManager dashboardTagManager,
                              InAppTagController inAppTagController, boolean showNewBadge, boolean isMyHenner,
                              boolean isMembersApp) {
        super(view, navigator);
        this.refundManager = refundManager;
        this.dashboardManager = dashboardManager;
        this.dashboardViewModelMapper = dashboardViewModelMapper;
        this.eclaimingCreator = eclaimingCreator;
        this.dashboardTagManager = dashboardTagManager;
        this.inAppTagController = inAppTagController;
        this.showNewBadge = showNewBadge;
        this.isMyHenner = isMyHenner;
    }

    @Override
    public void resume() {
        super.resume();
        // Tags are sent on every resume, not just the first.
        dashboardTagManager.trackDashboardScreen();
        inAppTagController.tagView(IN_APP_VIEW);
        getView().setNewBadgeVisible(showNewBadge && dashboardManager.isNewBadgeVisible());
        // combineLatest emits nothing until both reads have emitted once, then pairs each new
        // value with the other's latest. The work runs on io and is delivered on the main thread.
        // An error is only logged and ends this subscription; the next resume subscribes again.
        addToAutoDisposeList(Observable.combineLatest(refundManager.getRefundList(), dashboardManager.getEclaimings(), States::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showStates, throwable -> Log.e(TAG, "dashboard", throwable)));
    }

    private void showStates(States states) {
        // The loading state stays on while either read is still loading.
        getView().setLoadingState(TAG, states.refunds.isLoading() || states.eclaimings.isLoading());
        // Only a refund error is displayed; an e-claim error just leaves the e-claims out below.
        if (states.refunds instanceof ErrorState) {
            getView().displayError(((ErrorState) states.refunds).getError().getMessage());
        } else if (states.refunds instanceof Success && !states.eclaimings.isLoading()) {
            List<Refund> refunds = states.refunds.getData();
            // Without the e-claims, only the refunds count as waiting
            List<Eclaiming> eclaimings = states.eclaimings instanceof Success
                    ? states.eclaimings.getData() : Collections.<Eclaiming>emptyList();
            // Can be null; the payment date passed is then null as well.
            Refund lastRefund = dashboardManager.getLastRefund(refunds);
            getView().setDashboardViewModel(dashboardViewModelMapper.map(lastRefund,
                    lastRefund != null ? dashboardManager.getPaymentDate(lastRefund) : null,
                    dashboardManager.countPendings(refunds, eclaimings)));
        }
    }

    @Override
    public void onCreateEclaimingClicked() {
        dashboardTagManager.trackDashboardClick("Demande de remboursement");
        // Records the badge as seen, then hides it at once rather than waiting for the next
        // resume.
        dashboardManager.setNewBadgeSeen();
        getView().setNewBadgeVisible(false);
        // When isMyHenner is set, the flow goes through start; otherwise createEclaiming runs
        // directly. The returned subscription joins the auto-dispose list.
        addToAutoDisposeList(isMyHenner ? eclaimingCreator.start(getView()) : eclaimingCreator.createEclaiming(getView()));
    }

    @Override
    public void onRefundDetailsClicked(int countId, int refundId) {
        dashboardTagManager.trackDashboardClick("Dernier remboursement");
        // Both ids are passed through unchanged.
        getNavigator().showRefundDetails(countId, refundId);
    }

    @Override
    public void onPendingDetailsClicked() {
        dashboardTagManager.trackDashboardClick("Demandes en attente");
        getNavigator().goToPendingDemands();
    }

    /**
     * The latest state of both reads.
     */
    private static final class States {

        /**
         * Each field holds the latest ViewState of one read, which may be loading, Success or
         * ErrorState.
         */
        final ViewState<List<Refund>> refunds;
        final ViewState<List<Eclaiming>> eclaimings;

        States(ViewState<List<Refund>> refunds, ViewState<List<Eclaiming>> eclaimings) {
            this.refunds = refunds;
            this.eclaimings = eclaimings;
        }
    }
}
