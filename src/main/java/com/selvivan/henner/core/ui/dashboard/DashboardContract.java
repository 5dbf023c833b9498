/*
 * Splits the home tab into a presenter, which receives the three taps, and a view, which takes the
 * finished DashboardViewModel and the badge flag.
 */
package com.selvivan.henner.core.ui.dashboard;

import com.selvivan.android.mvp.BasePresenter;
import com.selvivan.henner.core.AppView;
import com.selvivan.henner.core.ui.dashboard.model.DashboardViewModel;

/**
 * The home tab: the claims that wait, the last refund, and the entry to a new e-claim.
 */
public interface DashboardContract {

    interface Presenter extends BasePresenter {

        /**
         * Starts a new e-claim; the presenter also clears the NEW badge here.
         */
        void onCreateEclaimingClicked();

        /**
         * @param refundId the act line id of the refund
         */
        void onRefundDetailsClicked(int countId, int refundId);

        /**
         * Takes no argument, because the waiting claims are opened as a whole.
         */
        void onPendingDetailsClicked();
    }

    interface DashboardView extends AppView<Presenter> {

        void setDashboardViewModel(DashboardViewModel dashboardViewModel);

        /**
         * Shows or hides the NEW badge of the new e-claim entry.
         */
        void setNewBadgeVisible(boolean visible);
    }
}
