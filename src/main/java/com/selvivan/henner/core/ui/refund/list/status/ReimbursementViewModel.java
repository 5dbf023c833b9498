package com.selvivan.henner.core.ui.refund.list.status;

/**
 * One row of the refund list: a pending e-claim, a refund, or the header of a month of refunds.
 */
public interface ReimbursementViewModel {
}
