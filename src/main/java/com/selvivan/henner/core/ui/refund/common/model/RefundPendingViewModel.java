/*
 * Immutable holder of the ready-to-display texts of a refund that awaits documents.
 * RefundPendingViewModelMapper fills it through the constructor, and the screens only read it
 * back.
 */
package com.selvivan.henner.core.ui.refund.common.model;

/**
 * What the screens of a refund awaiting documents show, every text ready to display.
 */
public final class RefundPendingViewModel {

    /**
     * Label of the care act, passed on from the refund as it is.
     */
    private final String actTitle;
    /**
     * Start date of the care, already formatted; "" when the refund has none.
     */
    private final String actDate;
    /**
     * Name of the beneficiary of the care, as the refund gives it.
     */
    private final String insuredName;
    /**
     * Filled by the mapper from the beneficiary's number.
     */
    private final String welfareNumber;
    /**
     * Formatted by RefundHelper together with the refund's currency code.
     */
    private final String spentAmount;
    /**
     * Lets the screen show what was paid in a foreign currency next to the amount in the refund's
     * currency.
     */
    private final String spentAmountDetails;
    /**
     * Built by RefundHelper from the refund's missing documents.
     */
    private final String pendingDocumentsComment;
    private final String comment;
    /**
     * Supplied by the caller of the mapper, not taken from the refund.
     */
    private final String address;

    /**
     * @param spentAmount             the amount spent, in the refund's currency
     * @param spentAmountDetails      the amount spent, in the currency it was paid in
     * @param pendingDocumentsComment the awaited documents, one a line
     * @param comment                 the insurer's comment on the refund, or ""
     * @param address                 where paper documents are to be posted
     */
    public RefundPendingViewModel(String actTitle, String actDate, String insuredName, String welfareNumber,
                                  String spentAmount, String spentAmountDetails, String pendingDocumentsComment,
                                  String comment, String address) {
        this.actTitle = actTitle;
        this.actDate = actDate;
        this.insuredName = insuredName;
        this.welfareNumber = welfareNumber;
        this.spentAmount = spentAmount;
        this.spentAmountDetails = spentAmountDetails;
        this.pendingDocumentsComment = pendingDocumentsComment;
        this.comment = comment;
        this.address = address;
    }

    public String getActTitle() {
        return actTitle;
    }

    public String getActDate() {
        return actDate;
    }

    public String getInsuredName() {
        return insuredName;
    }

    /**
     * @return the social security number, "" when unknown
     */
    public String getWelfareNumber() {
        return welfareNumber;
    }

    public String getSpentAmount() {
        return spentAmount;
    }

    public String getSpentAmountDetails() {
        return spentAmountDetails;
    }

    public String getPendingDocumentsComment() {
        return pendingDocumentsComment;
    }

    public String getComment() {
        return comment;
    }

    public String getAddress() {
        return address;
    }
}
