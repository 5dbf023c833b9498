/*
 * Immutable holder of the last refund's dashboard texts and ids: everything is set once in the
 * constructor and read through getters, with no formatting done here.
 */
package com.selvivan.henner.core.ui.dashboard.model;

/**
 * The last refund as the dashboard shows it, every text ready to display.
 */
public final class DashboardRefundInfo {

    private final String title;
    private final String beneficiaryName;
    private final String amount;
    /**
     * Kept as a plain code string; nothing here maps it to a label.
     */
    private final String actFamilyCode;
    private final String date;
    /**
     * Unlike the string fields, countId and refundId identify the refund rather than describe it.
     */
    private final int countId;
    private final int refundId;

    /**
     * @param amount   what the insurer refunded
     * @param refundId the act line id of the refund
     */
    public DashboardRefundInfo(String title, String beneficiaryName, String amount, String actFamilyCode, String date,
                               int countId, int refundId) {
        this.title = title;
        this.beneficiaryName = beneficiaryName;
        this.amount = amount;
        this.actFamilyCode = actFamilyCode;
        this.date = date;
        this.countId = countId;
        this.refundId = refundId;
    }

    public String getTitle() {
        return title;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getAmount() {
        return amount;
    }

    public String getActFamilyCode() {
        return actFamilyCode;
    }

    public String getDate() {
        return date;
    }

    public int getCountId() {
        return countId;
    }

    public int getRefundId() {
        return refundId;
    }
}
