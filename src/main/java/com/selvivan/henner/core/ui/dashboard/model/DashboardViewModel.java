/*
 * Carries the two values the dashboard's refunds area draws, fixed at construction: the latest
 * refund, which may be null, and the number of waiting refunds and e-claims, stored as given with
 * no check on its range.
 */
package com.selvivan.henner.core.ui.dashboard.model;

/**
 * What the refunds part of the dashboard shows: how many claims wait, and the last refund.
 */
public final class DashboardViewModel {

    private final DashboardRefundInfo refundInfo;
    private final int pendingCount;

    /**
     * @param refundInfo   the last refund, null when there is none
     * @param pendingCount how many refunds and e-claims wait
     */
    public DashboardViewModel(DashboardRefundInfo refundInfo, int pendingCount) {
        this.refundInfo = refundInfo;
        this.pendingCount = pendingCount;
    }

    public DashboardRefundInfo getRefundInfo() {
        return refundInfo;
    }

    public int getPendingCount() {
        return pendingCount;
    }
}
