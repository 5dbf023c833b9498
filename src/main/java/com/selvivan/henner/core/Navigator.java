/*
 * Navigation contract that presenters call without knowing the screens' classes.
 * AppFragmentNavigator implements it by swapping fragments or by handing off to the main activity.
 */
package com.selvivan.henner.core;

/**
 * Moves between the screens that presenters lead to.
 */
public interface Navigator {

    /** Shows the step of the e-claim creation that follows the one on screen. */
    void showNextEclaimingStep();

    /** Shows the e-claim form. */
    void goToEclaimingForm();

    /** Shows the member's pending demands. */
    void goToPendingDemands();

    /** Opens a section of the contract, by its section key. */
    void openContractSection(String section);

    /** Opens a screen by its section key. */
    void navigate(String section);

    /** Goes back to the home tab. */
    void navigateToHome();

    /** Leaves the screen on top. */
    void goBack();

    /**
     * Opens one e-claim step directly, as do the step methods below; showNextEclaimingStep instead
     * picks the step after the one on screen.
     */
    void showEclaimingActivationStep();

    void showRemoteTransmission();

    void showEclaimingMailStep();

    void showEclaimingMailOnly();

    /** Shows the beneficiaries to pick for an invoice of the e-claim form. */
    void showBeneficiarySelector(int invoiceIndex);

    void showEclaimingCountrySelector();

    void showEclaimingCurrencySelector();

    void showEclaimingQuestionStep();

    void showEclaimingConfirmation();

    /** Shows, over the current screen, the dialog that ends the e-claim creation. */
    void showEclaimingEndDialog();

    /** Shows the attachments of a group (an invoice, a question...), picked for a request code. */
    void showAttachmentList(int attachmentGroupId, int requestCode);

    /**
     * Takes an e-claim id; the pending variant below takes the same kind of id.
     */
    void showDraftEclaimingDetails(int eclaimingId);

    void showPendingEclaiming(int eclaimingId);

    /**
     * Takes the same id pair as the two pending-document methods below; the implementation passes
     * both on unchanged.
     */
    void showRefundDetails(int refundCountId, int refundActLineId);

    void showRefundPendingPaperDocument(int refundCountId, int refundActLineId);

    void showRefundPendingElectronicDocument(int refundCountId, int refundActLineId);

    void showReimbursementFilter();

    /**
     * The implementation hands this to the main activity instead of stacking a fragment.
     */
    void showDispatchedCares();
}
