/*
 * Immutable holder for the refund details screen: the constructor stores each value as given and
 * the getters return it, with no formatting, null checks or computation, so every string must
 * arrive already formatted for display.
 */
package com.selvivan.henner.core.ui.refund.details.model;

/**
 * What the refund details screen shows, every amount and date ready to display.
 */
public final class RefundDetailsViewModel {

    private final String actLabel;
    private final String actDate;
    private final boolean rejected;
    private final String beneficiaryName;
    private final String welfareNumber;
    private final String refundAmount;
    private final String expenseAmount;
    private final String insurerRefundAmount;
    private final String insurerPaymentDate;
    private final String insurerPaymentRecipient;
    private final String socialInsuranceAmount;
    private final String otherInsuranceAmount;
    /**
     * The remaining cost is passed in, not computed from the other amounts here, so nothing checks
     * that it agrees with them.
     */
    private final String atBeneficiaryCost;
    /**
     * These two are identifiers rather than display text; their names match the parameters of the
     * two OnDisplayRefundFileListener methods.
     */
    private final int statementId;
    private final int refundDemandId;

    /**
     * @param refundAmount            the amount spent, in the refund's currency
     * @param expenseAmount           the amount spent, in the currency it was paid in
     * @param insurerPaymentRecipient the insurer's comment on its payment, or null
     * @param refundDemandId          the e-claim the refund answers, 0 when none
     */
    public RefundDetailsViewModel(String actLabel, String actDate, boolean rejected, String beneficiaryName,
                                  String welfareNumber, String refundAmount, String expenseAmount,
                                  String insurerRefundAmount, String insurerPaymentDate, String insurerPaymentRecipient,
                                  String socialInsuranceAmount, String otherInsuranceAmount, String atBeneficiaryCost,
                                  int statementId, int refundDemandId) {
        // Values are stored exactly as they come, so a caller that shows insurerPaymentRecipient
        // must test it for null first.
        this.actLabel = actLabel;
        this.actDate = actDate;
        this.rejected = rejected;
        this.beneficiaryName = beneficiaryName;
        this.welfareNumber = welfareNumber;
        this.refundAmount = refundAmount;
        this.expenseAmount = expenseAmount;
        this.insurerRefundAmount = insurerRefundAmount;
        this.insurerPaymentDate = insurerPaymentDate;
        this.insurerPaymentRecipient = insurerPaymentRecipient;
        this.socialInsuranceAmount = socialInsuranceAmount;
        this.otherInsuranceAmount = otherInsuranceAmount;
        this.atBeneficiaryCost = atBeneficiaryCost;
        this.statementId = statementId;
        this.refundDemandId = refundDemandId;
    }

    public String getActLabel() {
        return actLabel;
    }

    public String getActDate() {
        return actDate;
    }

    /**
     * Returned as stored; nothing here ties it to the amounts, so a rejected refund can still
     * carry non-empty amounts.
     */
    public boolean isRejected() {
        return rejected;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    /**
     * @return the social security number, "" when unknown
     */
    public String getWelfareNumber() {
        // Returned unchanged; the empty-string case comes from whoever built the model, not from
        // this getter.
        return welfareNumber;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getExpenseAmount() {
        return expenseAmount;
    }

    public String getInsurerRefundAmount() {
        return insurerRefundAmount;
    }

    public String getInsurerPaymentDate() {
        return insurerPaymentDate;
    }

    public String getInsurerPaymentRecipient() {
        return insurerPaymentRecipient;
    }

    public String getSocialInsuranceAmount() {
        return socialInsuranceAmount;
    }

    public String getOtherInsuranceAmount() {
        return otherInsuranceAmount;
    }

    public String getAtBeneficiaryCost() {
        return atBeneficiaryCost;
    }

    public int getStatementId() {
        return statementId;
    }

    public int getRefundDemandId() {
        // Check for 0 before using this as an e-claim id; the value is returned exactly as
        // constructed.
        return refundDemandId;
    }
}
