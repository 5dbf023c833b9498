package com.selvivan.henner.core.ui.refund.details.listener;

/**
 * Taps on the rows that open a refund's documents.
 */
public interface OnDisplayRefundFileListener {

    /**
     * Opens the statement that holds the refund.
     */
    void displayRefundFile(int statementId);

    /**
     * Opens the confirmation of the e-claim the refund answers.
     */
    void displayEclaimingConfirmationFile(int refundDemandId);
}
