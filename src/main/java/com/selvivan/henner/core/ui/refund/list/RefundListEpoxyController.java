/*
 * Builds the refund list screen from a flat list of reimbursement items. The output is a header,
 * an optional pending-claims section, one row per matched item, a reimbursement section before the
 * first pending claim, and an empty-state block when no refund item is present. The list and badge
 * flag are plain fields set from outside; each build reads them as they stand and hands the three
 * listeners unchanged to the header and rows.
 */
package com.selvivan.henner.core.ui.refund.list;

import com.airbnb.epoxy.EpoxyController;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.refund.list.status.PendingClaimViewModel;
import com.selvivan.henner.core.ui.refund.list.status.EclaimingViewModel;
import com.selvivan.henner.core.ui.refund.list.status.RefundViewModel;
import com.selvivan.henner.core.ui.refund.list.status.ReimbursementViewModel;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class RefundListEpoxyController extends EpoxyController {

    private final EclaimingHeaderListener eclaimingHeaderlistener;
    private final EclaimingListener eclaimingListener;
    private final RefundListener refundListener;


    /**
     * Casts the wildcard list back to a concrete element type; the returned list is the same
     * object the setter received.
     */
    public List<ReimbursementViewModel> getReimbursementViewModelList() {
        return (List<ReimbursementViewModel>) reimbursementViewModelList;
    }
    /**
     * Only stores the list; nothing here triggers buildModels, so the caller must request a model
     * build for the change to appear.
     */
    public void setReimbursementViewModelList(List<? extends ReimbursementViewModel> reimbursementViewModelList) {
        this.reimbursementViewModelList = reimbursementViewModelList;
    }
    /**
     * Starts empty, so a build before any setter emits the header, the reimbursement section and
     * the empty-state row.
     */
    private List<? extends ReimbursementViewModel> reimbursementViewModelList = Collections.emptyList();

    public boolean getShowNewBadge() {
        return showNewBadge;
    }
    public void setShowNewBadge(boolean showNewBadge) {
        this.showNewBadge = showNewBadge;
    }
    private boolean showNewBadge;

    public RefundListEpoxyController(EclaimingHeaderListener eclaimingHeaderlistener, EclaimingListener eclaimingListener, RefundListener refundListener) {
        this.eclaimingHeaderlistener = eclaimingHeaderlistener;
        this.eclaimingListener = eclaimingListener;
        this.refundListener = refundListener;
    }

    @Override
    protected void buildModels() {
        // The header always comes first, with a fixed string id.
        new HeaderModel(eclaimingHeaderlistener, showNewBadge).id((CharSequence) "header").addTo(this);
        // Turns true at the first PendingClaimViewModel and stays true, since it is only
        // reassigned while still false.
        boolean hasRefundBeenAdded = false;
        // The pending-claims section is emitted only for a non-empty list whose first item is not a
        // PendingClaimViewModel.
        if (!reimbursementViewModelList.isEmpty() && !(reimbursementViewModelList.get(0) instanceof PendingClaimViewModel)) {
            new SectionModel(R.string.refund_ctv_pending_claims).id((Number[]) new Integer[]{Integer.valueOf(R.string.refund_ctv_pending_claims)}).addTo(this);
        }

        boolean hasReimbursementSectionBeenAdded = false;
        for (ReimbursementViewModel reimbursement : reimbursementViewModelList) {
            if (!hasRefundBeenAdded) {
                hasRefundBeenAdded = reimbursement instanceof PendingClaimViewModel;
            }
            // Worked case: for [Eclaiming A, PendingClaim B, Refund C] the output is header,
            // pending-claims section, A, separator, reimbursement section, B, C; the separator and
            // section appear once, right before B.
            if (hasRefundBeenAdded && !hasReimbursementSectionBeenAdded) {
                new SeparatorModel().id((CharSequence) "separator").addTo(this);
                new SectionModel(R.string.refund_ctv_reimbursement).id((Number[]) new Integer[]{Integer.valueOf(R.string.refund_ctv_reimbursement)}).addTo(this);
                hasReimbursementSectionBeenAdded = true;
            }
            // Items matching none of the three types add no row.
            if (reimbursement instanceof EclaimingViewModel) {
                EclaimingViewModel pendingEclaiming = (EclaimingViewModel) reimbursement;
                new PendingEclaimingModel(pendingEclaiming, eclaimingListener).id((Number[]) new Integer[]{Integer.valueOf(pendingEclaiming.getId())}).addTo(this);
            } else if (reimbursement instanceof PendingClaimViewModel) {
                PendingClaimViewModel pendingClaim = (PendingClaimViewModel) reimbursement;
                // Pending claims render as a sub-section title row, keyed by the item's hashCode.
                new RefundSectionModel(pendingClaim.getTitle(), pendingClaim.getSubtitle()).id((Number[]) new Integer[]{Integer.valueOf(reimbursement.hashCode())}).addTo(this);
            } else if (reimbursement instanceof RefundViewModel) {
                new RefundModel((RefundViewModel) reimbursement, refundListener).id((Number[]) new Integer[]{Integer.valueOf(reimbursement.hashCode())}).addTo(this);
            }
        }

        // True when the list holds no refund at all
        Iterable reimbursements = this.reimbursementViewModelList;
        boolean noRefund;
        // An empty collection short-cuts to true without iterating.
        if ((reimbursements instanceof Collection) && ((Collection) reimbursements).isEmpty()) {
            noRefund = true;
        } else {
            // Scans until the first RefundViewModel, giving false, or the end of the list, giving
            // true.
            Iterator iterator = reimbursements.iterator();
            do {
                if (iterator.hasNext()) {
                    if (((ReimbursementViewModel) iterator.next()) instanceof RefundViewModel) {
                        noRefund = false;
                        break;
                    }
                } else {
                    noRefund = true;
                    break;
                }
            }
            while (true);
        }
        // With no RefundViewModel, a reimbursement section header and the empty-state row close
        // the list.
        if (noRefund) {
            new SectionModel(R.string.refund_ctv_reimbursement).id((Number[]) new Integer[]{Integer.valueOf(R.string.refund_ctv_reimbursement)}).addTo(this);
            new EmptyRefundListModel().id((CharSequence) "emptyRefundList").addTo(this);
        }
    }
}
