/*
 * Pairs a presenter and a view for the refunds tab: the view passes taps to the presenter, which
 * answers by pushing rows, the filter badge and comments back to the view.
 */
package com.selvivan.henner.core.ui.refund.list;

import com.selvivan.android.mvp.BasePresenter;
import com.selvivan.henner.core.AppView;
import com.selvivan.henner.core.ui.refund.list.status.ReimbursementViewModel;

import java.util.List;

/**
 * The refunds tab: a header (new e-claim, dispatched cares), the pending e-claims and refunds, then
 * the refunds month by month, as the refund filter keeps them.
 */
public interface RefundListContract {

    /**
     * Extending the three listener interfaces lets one presenter object receive every tap on the
     * header, the e-claim rows and the refund rows.
     */
    interface Presenter extends BasePresenter, EclaimingHeaderListener, EclaimingListener, RefundListener {

        void onFilterClick();
    }

    interface RefundListView extends AppView<Presenter> {

        /**
         * @param showNewBadge whether the new e-claim entry wears the NEW badge
         */
        void setReimbursements(List<ReimbursementViewModel> reimbursements, boolean showNewBadge);

        /**
         * Shows whether a filter leaves out some refunds.
         */
        void setFilterBadgeVisible(boolean visible);

        /**
         * Shows the comment of the management unit on a refund.
         */
        void showMuComment(String comment);
    }
}
